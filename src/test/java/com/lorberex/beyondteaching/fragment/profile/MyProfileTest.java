/*
 * Covers Anna's own profile tab: the header counts, bio, experience and education lists, and the
 * viewers list. It also covers replacing the photo through a picked content Uri and editing About.
 * Several tests fail one endpoint, wait for its request count, settle and check that nothing
 * changed, then mend it and repeat the action. fetch downloads a URL's bytes so the old and new
 * photos can be compared. The stored user record under "USERINFO" is read directly to see which
 * photo the app keeps.
 */
package com.lorberex.beyondteaching.fragment.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.profile.EditProfileActivity;
import com.lorberex.beyondteaching.storage.Prefs;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile, changing the photo and editing About. */
public class MyProfileTest extends AppTest {

    @Test
    public void myProfileShowsCountsBioExperienceEducationAndWhoViewedMe() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();

        assertTrue(home.findViewById(R.id.imgBtmProfile).isSelected());
        assertEquals("Anna Berg", text(p, R.id.txt_username));
        assertEquals("English Teacher at Northside School", text(p, R.id.txt_occupation));
        assertEquals("Leeds", text(p, R.id.txt_location));
        // Each count is shown as the number, a newline, then its label.
        assertEquals("1\nPosts", text(p, R.id.txt_userpost));
        assertEquals("3\nFollowers", text(p, R.id.txt_followers));
        assertEquals("1\nFollowing", text(p, R.id.txt_following));
        assertEquals("English teacher who loves drama clubs and reading circles.", text(p, R.id.txt_about));
        // my own profile: edit controls, no contact buttons
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_camera).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_updateprofile).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.btn_user_hire_me).getVisibility());

        RecyclerView experience = laidOut(p, R.id.rv_user_experience);
        assertEquals(2, experience.getAdapter().getItemCount());
        View first = row(p, R.id.rv_user_experience, 0);
        assertEquals("English Teacher", text(first, R.id.txt_profile_title));
        assertEquals("Northside School, Leeds", text(first, R.id.txt_profile_desc));
        assertEquals("1/9/2016 to Present", text(first, R.id.txt_time_desc));

        assertEquals(1, laidOut(p, R.id.rv_user_education).getAdapter().getItemCount());
        View edu = row(p, R.id.rv_user_education, 0);
        assertEquals("PGCE English", text(edu, R.id.txt_profile_title));
        assertEquals("University of Leeds", text(edu, R.id.txt_profile_desc));

        // who viewed me: Clara last, then Ben
        waitFor(() -> laidOut(p, R.id.recyclerview_viewed).getAdapter().getItemCount() == 2);
        assertEquals("Clara Diaz", text(row(p, R.id.recyclerview_viewed, 0), R.id.txt_name));
        assertEquals("Ben Okafor", text(row(p, R.id.recyclerview_viewed, 1), R.id.txt_name));
    }

    @Test
    public void changePhotoUploadsThePickedImage() throws Exception {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();
        // The stored photo URL before any upload, used to check both the failed upload and the
        // successful one.
        String before = Prefs.getUserInfo(home, "USERINFO", null).getUser_photo();

        p.findViewById(R.id.btn_camera).performClick();
        // The camera button starts a GET_CONTENT pick for a result using CropImage's request code.
        // The result is fed back against this same intent.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, pick.requestCode);

        // the picked image: a small PNG served by a content Uri
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        shadowOf(home.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));

        // an error status keeps the old photo; picking it again uploads it
        server.fail("api/profile/image", 500);
        // The failed upload is one request. After settle, the stored photo must still equal
        // before.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> server.requests("api/profile/image") == 1);
        settle();
        assertEquals(before, Prefs.getUserInfo(home, "USERINFO", null).getUser_photo());
        server.mend("api/profile/image");
        p.findViewById(R.id.btn_camera).performClick();
        // A new pick is taken because receiveResult answers the intent returned by this call.
        pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> !Prefs.getUserInfo(home, "USERINFO", null).getUser_photo().equals(before));
        String after = Prefs.getUserInfo(home, "USERINFO", null).getUser_photo();
        // A successful upload stores a URL under images/users/upload- on the test server.
        assertTrue(after, after.startsWith(server.baseUrl() + "images/users/upload-"));
        // the server serves the uploaded image, not its placeholder
        assertFalse(Arrays.equals(fetch(before), fetch(after)));
    }

    @Test
    public void editAboutNeedsTextThenShowsTheNewBio() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();

        p.findViewById(R.id.txt_add_about).performClick();
        EditProfileActivity edit = next(home, EditProfileActivity.class);
        assertEquals("ABOUT YOURSELF", text(edit, R.id.txt_title));
        // Two spaces count as no text, so the snackbar appears and the screen stays open.
        type(edit, R.id.edt_about_urself, "  ");
        click(edit, R.id.signup_btnSignup);
        assertEquals("Write something about yourself", snackbar(edit));
        assertFalse(edit.isFinishing());

        type(edit, R.id.edt_about_urself, "Drama and debate coach.");
        // an error status keeps the screen open; saving again works
        server.fail("api/profile/about", 500);
        click(edit, R.id.signup_btnSignup);
        waitFor(() -> server.requests("api/profile/about") == 1);
        settle();
        assertFalse(edit.isFinishing());
        server.mend("api/profile/about");
        click(edit, R.id.signup_btnSignup);
        waitFor(edit::isFinishing);
        // The open tab shows the new bio without being reopened.
        waitFor(() -> text(p, R.id.txt_about).equals("Drama and debate coach."));

        // the server kept it: a fresh profile tab shows it
        assertEquals("Drama and debate coach.", text(openMyProfile(home).getView(), R.id.txt_about));
    }

    @Test
    public void whoViewedMeAndFollowSurviveAnErrorStatus() {
        // The failure is set before sign-in, so the very first viewers request fails. The profile
        // still shows the user's name, and the viewers list is empty.
        server.fail("api/profile_viewers", 500);
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();
        waitFor(() -> server.requests("api/profile_viewers") == 1);
        settle();
        assertEquals("Anna Berg", text(p, R.id.txt_username));
        assertEquals(0, laidOut(p, R.id.recyclerview_viewed).getAdapter().getItemCount());

        // the list again; following gets an error status: the button stays, then following works
        server.mend("api/profile_viewers");
        View again = openMyProfile(home).getView();
        waitFor(() -> laidOut(again, R.id.recyclerview_viewed).getAdapter().getItemCount() == 2);
        server.fail("api/follow", 500);
        // The follow button on Clara's row stays VISIBLE after an error status. After a successful
        // follow it becomes INVISIBLE rather than GONE.
        click(row(again, R.id.recyclerview_viewed, 0), R.id.btn_add);
        waitFor(() -> server.requests("api/follow") == 1);
        settle();
        assertEquals(View.VISIBLE, row(again, R.id.recyclerview_viewed, 0).findViewById(R.id.btn_add).getVisibility());
        server.mend("api/follow");
        click(row(again, R.id.recyclerview_viewed, 0), R.id.btn_add);
        waitFor(() -> row(again, R.id.recyclerview_viewed, 0).findViewById(R.id.btn_add).getVisibility() == View.INVISIBLE);
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
