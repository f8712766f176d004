/*
 * Covers editing one's own profile in UpdateProfileActivity, reached from the profile fragment's
 * update button. The first test edits the name and phone and makes the first save fail with status
 * 500, checking that the screen stays open. A second save then succeeds, and both the open profile
 * header and a freshly loaded profile show the change. The second test signs in with a Facebook
 * result that carries no email, so the email field is editable and empty. Saving an email opens
 * OtpActivity, where the code the server recorded for that address is typed in, after which the
 * stored user info and the profile hold the email.
 */
package com.lorberex.beyondteaching.activity.profile;

import android.app.Activity;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.authentication.OtpActivity;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;
import com.lorberex.beyondteaching.storage.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update name and phone; a Facebook account without email adds one through the code screen. */
public class UpdateProfileTest extends AppTest {

    @Test
    public void updateNameAndPhone() {
        HomeActivity home = signIn("anna@example.com", "secret123");
        View p = openMyProfile(home).getView();

        p.findViewById(R.id.btn_updateprofile).performClick();
        UpdateProfileActivity update = next(home, UpdateProfileActivity.class);
        assertEquals("Anna Berg", text(update, R.id.edt_name));
        assertEquals("anna@example.com", text(update, R.id.edt_email));
        // For an email-and-password account the email can't be edited, while the name and phone
        // can.
        assertFalse(update.findViewById(R.id.edt_email).isEnabled());
        assertEquals("5550100001", text(update, R.id.edt_phone_number));
        type(update, R.id.edt_name, "Anna Holt");
        type(update, R.id.edt_phone_number, "5550100099");
        // an error status keeps the screen open; saving again works
        server.fail("api/profile/contact", 500);
        click(update, R.id.btn_update_profile);
        // Waiting for one request and then settling makes sure the failed reply has been handled
        // before isFinishing is checked; without this the check could run before the reply
        // arrives.
        waitFor(() -> server.requests("api/profile/contact") == 1);
        settle();
        assertFalse(update.isFinishing());
        server.mend("api/profile/contact");
        click(update, R.id.btn_update_profile);
        waitFor(update::isFinishing);
        // p is the profile view opened before the update, so this shows that the already-open
        // profile refreshes on return.
        waitFor(() -> text(p, R.id.txt_username).equals("Anna Holt"));

        // the server kept both: a fresh profile and its update screen show them
        View fresh = openMyProfile(home).getView();
        assertEquals("Anna Holt", text(fresh, R.id.txt_username));
        fresh.findViewById(R.id.btn_updateprofile).performClick();
        assertEquals("5550100099", text(next(home, UpdateProfileActivity.class), R.id.edt_phone_number));
    }

    @Test
    public void facebookAccountWithoutEmailAddsItThroughTheCodeScreen() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.btn_facebook);
        ShadowActivity.IntentForResult login = shadowOf(start).getNextStartedActivityForResult();
        // The request code is Facebook's own, so the result below is delivered to the same request
        // the app started.
        assertEquals(LoginManager.LOGIN_REQUEST_CODE, login.requestCode);
        shadowOf(start).getNextStartedActivity(); // the host's sign-in screen, answered here
        // The access token carries no email, so the new user is stored without one.
        shadowOf(start).receiveResult(login.intent, Activity.RESULT_OK, LoginManager.createResultIntent(
                new AccessToken("fb-token", "fb-4242", "Ivy Stone", "Ivy", "Stone", null)));
        HomeActivity home = next(start, HomeActivity.class);

        View p = openMyProfile(home).getView();
        assertEquals("Ivy Stone", text(p, R.id.txt_username));
        p.findViewById(R.id.btn_updateprofile).performClick();
        UpdateProfileActivity update = next(home, UpdateProfileActivity.class);
        // With no email stored the field is enabled and empty, unlike the disabled field of the
        // email account.
        assertTrue(update.findViewById(R.id.edt_email).isEnabled());
        assertEquals("", text(update, R.id.edt_email));
        type(update, R.id.edt_email, "ivy@example.com");
        click(update, R.id.btn_update_profile);

        // "405": the code goes to the new email and the code screen opens
        OtpActivity otp = next(update, OtpActivity.class);
        assertEquals("We have sent a code to ivy@example.com, enter it to verify your email", snackbar(update));
        // Each digit of the server's code is entered by clicking the keypad button whose id name
        // is "btn" plus that digit; for example, digit 7 clicks btn7, looked up by name at run
        // time.
        for (char digit : server.lastCode("ivy@example.com").toCharArray()) {
            click(otp, otp.getResources().getIdentifier("btn" + digit, "id", otp.getPackageName()));
        }
        HomeActivity again = next(otp, HomeActivity.class);
        // The user info stored in Prefs under "USERINFO" is checked, so this shows that the
        // verified email was saved on the device.
        assertEquals("ivy@example.com", Prefs.getUserInfo(again, "USERINFO", null).getUser_email());

        // the profile now holds the email
        openMyProfile(again).getView().findViewById(R.id.btn_updateprofile).performClick();
        assertEquals("ivy@example.com", text(next(again, UpdateProfileActivity.class), R.id.edt_email));
    }
}
