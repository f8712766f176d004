/*
 * Runs the add, edit and delete flows for experience and education on Anna's own profile. Each
 * flow opens EditProfileActivity from the profile and fills the form, using pickDate for date
 * fields. It then saves, waits for the activity to finish and checks the profile list. Saves that
 * get an error status are checked through the server's request counts: the form stays open, and a
 * second save after mend succeeds. Reopening the profile tab at the end shows what the server
 * stored, as against what the open screen changed locally.
 */
package com.lorberex.beyondteaching.fragment.profile;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.profile.EditProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Adding, editing and deleting experience and education on my profile. */
public class EditProfileTest extends AppTest {

    @Test
    public void addEditAndDeleteExperience() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();

        // add: the location left out is named, then the entry is saved and listed
        p.findViewById(R.id.txt_add_experience).performClick();
        EditProfileActivity add = next(home, EditProfileActivity.class);
        assertEquals("ADD EXPERIENCE", text(add, R.id.txt_title));
        type(add, R.id.edt_designation, "Drama Lead");
        type(add, R.id.edt_company, "Leeds Playhouse");
        // Month 0 is January, and the field shows day/month/year, so this reads "6/1/2020".
        pickDate(add, R.id.edt_from, 2020, 0, 6);
        // Ticking the currently-working box fills the end field with "Present", so no end date has
        // to be picked.
        click(add, R.id.cb_currently_woring);
        assertEquals("6/1/2020", text(add, R.id.edt_from));
        assertEquals("Present", text(add, R.id.edt_to));
        // Location is still empty, so saving shows a snackbar naming it and the activity stays
        // open.
        click(add, R.id.signup_btnSignup);
        assertEquals("Please Enter Location", snackbar(add));
        assertFalse(add.isFinishing());
        type(add, R.id.edt_location, "Leeds");
        click(add, R.id.signup_btnSignup);
        waitFor(add::isFinishing);
        // Two seeded entries plus the new one make three. The new entry is listed last, at index
        // 2.
        waitFor(() -> laidOut(p, R.id.rv_user_experience).getAdapter().getItemCount() == 3);
        View added = row(p, R.id.rv_user_experience, 2);
        assertEquals("Drama Lead", text(added, R.id.txt_profile_title));
        // Experience rows join company and location with ", ".
        assertEquals("Leeds Playhouse, Leeds", text(added, R.id.txt_profile_desc));
        assertEquals("6/1/2020 to Present", text(added, R.id.txt_time_desc));

        // edit the first entry: the form comes filled in
        pickRowMenu(row(p, R.id.rv_user_experience, 0), 0);
        EditProfileActivity edit = next(home, EditProfileActivity.class);
        assertEquals("English Teacher", text(edit, R.id.edt_designation));
        assertEquals("Northside School", text(edit, R.id.edt_company));
        type(edit, R.id.edt_designation, "Head of English");
        // an error status keeps the form open; saving again works
        server.fail("api/profile/experience", 500);
        click(edit, R.id.signup_btnSignup);
        // The add above was the first request to this endpoint, so the failed save is the second.
        waitFor(() -> server.requests("api/profile/experience") == 2);
        settle();
        assertFalse(edit.isFinishing());
        server.mend("api/profile/experience");
        click(edit, R.id.signup_btnSignup);
        waitFor(edit::isFinishing);
        waitFor(() -> text(row(p, R.id.rv_user_experience, 0), R.id.txt_profile_title).equals("Head of English"));

        // delete the second entry
        pickRowMenu(row(p, R.id.rv_user_experience, 1), 1);
        waitFor(() -> laidOut(p, R.id.rv_user_experience).getAdapter().getItemCount() == 2);
        assertEquals("Drama Lead", text(row(p, R.id.rv_user_experience, 1), R.id.txt_profile_title));

        // the server kept all three changes: newest first
        View fresh = openMyProfile(home).getView();
        assertEquals(2, laidOut(fresh, R.id.rv_user_experience).getAdapter().getItemCount());
        assertEquals("Drama Lead", text(row(fresh, R.id.rv_user_experience, 0), R.id.txt_profile_title));
        assertEquals("Head of English", text(row(fresh, R.id.rv_user_experience, 1), R.id.txt_profile_title));
        // The occupation line uses the top entry after reload, as designation "at" company.
        assertEquals("Drama Lead at Leeds Playhouse", text(fresh, R.id.txt_occupation));
    }

    @Test
    public void addEditAndDeleteEducation() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();

        // add: the end date left out is named, then the entry is saved and listed
        p.findViewById(R.id.txt_add_education).performClick();
        EditProfileActivity add = next(home, EditProfileActivity.class);
        assertEquals("ADD EDUCATION", text(add, R.id.txt_title));
        // In education mode the company field is labelled as the institute, and the location field
        // is hidden.
        assertEquals(add.getString(R.string.institute_name), text(add, R.id.txt_edt_company));
        assertEquals(View.GONE, add.findViewById(R.id.edt_location).getVisibility());
        type(add, R.id.edt_designation, "MA Drama Education");
        type(add, R.id.edt_company, "University of York");
        // Month 8 makes this 1 September 2014.
        pickDate(add, R.id.edt_from, 2014, 8, 1);
        click(add, R.id.signup_btnSignup);
        assertEquals("Please Enter To Date", snackbar(add));
        // an end before the start is refused; one a few months after it is taken
        pickDate(add, R.id.edt_to, 2014, 5, 30);
        assertEquals("Invalid end date Selection", snackbar(add));
        assertEquals("", text(add, R.id.edt_to));
        // A valid date is accepted, and picking again replaces it: 20/12/2014 becomes 30/9/2015.
        pickDate(add, R.id.edt_to, 2014, 11, 20);
        assertEquals("20/12/2014", text(add, R.id.edt_to));
        pickDate(add, R.id.edt_to, 2015, 8, 30);
        assertEquals("30/9/2015", text(add, R.id.edt_to));
        click(add, R.id.signup_btnSignup);
        waitFor(add::isFinishing);
        // One seeded entry plus the new one make two, with the new one at index 1. Education rows
        // show no location.
        waitFor(() -> laidOut(p, R.id.rv_user_education).getAdapter().getItemCount() == 2);
        View added = row(p, R.id.rv_user_education, 1);
        assertEquals("MA Drama Education", text(added, R.id.txt_profile_title));
        assertEquals("University of York", text(added, R.id.txt_profile_desc));
        assertEquals("1/9/2014 to 30/9/2015", text(added, R.id.txt_time_desc));

        // edit the first entry: filled in but for its dates, which are picked again
        pickRowMenu(row(p, R.id.rv_user_education, 0), 0);
        EditProfileActivity edit = next(home, EditProfileActivity.class);
        assertEquals("PGCE English", text(edit, R.id.edt_designation));
        assertEquals("University of Leeds", text(edit, R.id.edt_company));
        type(edit, R.id.edt_designation, "PGCE English and Drama");
        // The edit form does not bring back the entry's dates, so both are picked again before
        // saving.
        pickDate(edit, R.id.edt_from, 2012, 8, 1);
        pickDate(edit, R.id.edt_to, 2013, 8, 1);
        // an error status keeps the form open; saving again works
        server.fail("api/profile/education", 500);
        click(edit, R.id.signup_btnSignup);
        // The add earlier in this test was the first request, so the failed save makes two.
        waitFor(() -> server.requests("api/profile/education") == 2);
        settle();
        assertFalse(edit.isFinishing());
        server.mend("api/profile/education");
        click(edit, R.id.signup_btnSignup);
        waitFor(edit::isFinishing);
        waitFor(() -> text(row(p, R.id.rv_user_education, 0), R.id.txt_profile_title).equals("PGCE English and Drama"));

        // the server kept both; newest first
        View fresh = openMyProfile(home).getView();
        assertEquals(2, laidOut(fresh, R.id.rv_user_education).getAdapter().getItemCount());
        assertEquals("MA Drama Education", text(row(fresh, R.id.rv_user_education, 0), R.id.txt_profile_title));
        View edited = row(fresh, R.id.rv_user_education, 1);
        assertEquals("PGCE English and Drama", text(edited, R.id.txt_profile_title));
        assertEquals("1/9/2012 to 1/9/2013", text(edited, R.id.txt_time_desc));

        // delete the added entry
        pickRowMenu(row(fresh, R.id.rv_user_education, 0), 1);
        waitFor(() -> laidOut(fresh, R.id.rv_user_education).getAdapter().getItemCount() == 1);
        View last = openMyProfile(home).getView();
        assertEquals(1, laidOut(last, R.id.rv_user_education).getAdapter().getItemCount());
        assertEquals("PGCE English and Drama", text(row(last, R.id.rv_user_education, 0), R.id.txt_profile_title));
    }

    @Test
    public void deleteRemovesTheRowsTheServerDeleted() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();

        // an error status deletes nothing, so the rows stay
        server.fail("api/profile/delete", 500);
        pickRowMenu(row(p, R.id.rv_user_education, 0), 1);
        pickRowMenu(row(p, R.id.rv_user_experience, 0), 1);
        waitFor(() -> server.requests("api/profile/delete") == 2);
        settle();
        assertEquals(1, laidOut(p, R.id.rv_user_education).getAdapter().getItemCount());
        assertEquals(2, laidOut(p, R.id.rv_user_experience).getAdapter().getItemCount());
        server.mend("api/profile/delete");

        // both experience entries deleted before the first reply: both rows go
        View first = row(p, R.id.rv_user_experience, 0);
        View second = row(p, R.id.rv_user_experience, 1);
        pickRowMenu(first, 1);
        pickRowMenu(second, 1);
        waitFor(() -> server.requests("api/profile/delete") == 4);
        settle();
        assertEquals(0, laidOut(p, R.id.rv_user_experience).getAdapter().getItemCount());
        assertEquals(0, laidOut(openMyProfile(home).getView(), R.id.rv_user_experience).getAdapter().getItemCount());
    }

    /** Taps a date field and sets the date in its picker (month from 0). */
    private static void pickDate(EditProfileActivity a, int field, int year, int month, int day) {
        // The cast below holds only if clicking the field opened a DatePickerDialog.
        click(a, field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button fires the picker's date listener. Idling the main looper then runs
        // the updates it posts, such as the field text or a snackbar, before the caller checks
        // them.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
