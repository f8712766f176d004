/*
 * Exercises the password flows end to end against the test server. Forgot and reset sends a code
 * to an email or a phone number; the test types the code the server recorded, and the new password
 * must then work for sign-in. Change password, reached from the drawer, is likewise proven by
 * signing in with the new password. Each mistake must show its own snackbar. Checks read with
 * snackbar right after the click are asserted at once, while server verdicts are awaited with
 * waitForSnackbar.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot and reset the password; change it from the drawer (email accounts only). */
public class PasswordTest extends AccountTest {

    @Test
    public void forgotAndResetThePasswordThenSignInWithTheNewOne() {
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.signin_txtFrgtPwd);
        ForgotPswdActivity forgot = next(signIn, ForgotPswdActivity.class);
        type(forgot, R.id.frgt_edtEmail, "ben@example.com");
        click(forgot, R.id.frgt_btnGetOtp);
        ResetPswdActivity reset = next(forgot, ResetPswdActivity.class);
        // server.lastCode supplies the code issued to this address, so the test never guesses it.
        type(reset, R.id.reset_edtOtp, server.lastCode("ben@example.com"));
        type(reset, R.id.reset_edtNewPwd, "fresh4567");
        type(reset, R.id.reset_edtConfirmPwd, "fresh4567");
        click(reset, R.id.reset_done);
        // A successful reset must lead back to SignInActivity before the new password is tried.
        next(reset, SignInActivity.class);
        assertEquals("Ben Okafor", drawerName(signIn("ben@example.com", "fresh4567")));
    }

    @Test
    public void forgotAndResetShowTheMessageOfEachMistake() {
        SignInActivity signIn = openSignIn();
        click(signIn, R.id.signin_txtFrgtPwd);
        ForgotPswdActivity forgot = next(signIn, ForgotPswdActivity.class);
        click(forgot, R.id.frgt_btnGetOtp);
        assertEquals("Please Enter Your Email ID/Phone Number", snackbar(forgot));
        type(forgot, R.id.frgt_edtEmail, "nobody@example.com");
        click(forgot, R.id.frgt_btnGetOtp);
        waitForSnackbar(forgot, "No account found with this email or phone number");
        assertNoActivityStarted(forgot);

        // The same form also accepts a phone number in place of an email.
        type(forgot, R.id.frgt_edtEmail, "5550100003");
        click(forgot, R.id.frgt_btnGetOtp);
        ResetPswdActivity reset = next(forgot, ResetPswdActivity.class);
        click(reset, R.id.reset_done);
        assertEquals("Please Enter The OTP Received", snackbar(reset));
        // otherCode adds one to the first digit modulo 10, for example "123456" becomes "223456"
        // and "923456" becomes "023456", so the code is always wrong but keeps six digits.
        type(reset, R.id.reset_edtOtp, otherCode(server.lastCode("5550100003")));
        type(reset, R.id.reset_edtNewPwd, "fresh4567");
        type(reset, R.id.reset_edtConfirmPwd, "fresh4568");
        click(reset, R.id.reset_done);
        waitForSnackbar(reset, "Password does not match");
        // Zero requests proves the password mismatch is caught on the device before any call to
        // api/reset_password.
        assertEquals(0, server.requests("api/reset_password"));
        type(reset, R.id.reset_edtConfirmPwd, "fresh4567");
        click(reset, R.id.reset_done);
        // Once the passwords match, the wrong code reaches the server, which rejects it.
        waitForSnackbar(reset, "The code is not correct");
        assertNoActivityStarted(reset);

        // A lost connection closes the progress dialog, so the screen can be used again.
        server.fail("api/reset_password", 0);
        click(reset, R.id.reset_done);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changePasswordFromTheDrawerThenSignInWithTheNewOne() {
        HomeActivity home = signIn("clara@example.com", "secret123");
        tapDrawer(home, "CHANGE PASSWORD");
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        type(change, R.id.change_old_password, "secret123");
        type(change, R.id.change_new_password, "newer7890");
        type(change, R.id.change_confirm_password, "newer7890");
        click(change, R.id.change_done);
        waitForSnackbar(change, "Your password has been changed");
        assertEquals("Clara Diaz", drawerName(signIn("clara@example.com", "newer7890")));
    }

    @Test
    public void changePasswordIsOfferedToEmailAccountsOnly() {
        // An account created with an email and password is offered CHANGE PASSWORD in the drawer.
        assertTrue(drawerLabels(signIn("emma@example.com", "secret123")).contains("CHANGE PASSWORD"));

        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.btn_facebook);
        Intent login = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginManager.ACTION_LOGIN, login.getAction());
        // The login intent's result is delivered as if the login screen had returned OK with an
        // access token for a new user.
        shadowOf(start).receiveResult(login, Activity.RESULT_OK, LoginManager.createResultIntent(
                new AccessToken("fb-token", "fb-77", "Omar Olsen", "Omar", "Olsen", "omar@example.com")));
        HomeActivity home = next(start, HomeActivity.class);
        // A Facebook account gets no CHANGE PASSWORD entry but still gets LOGOUT.
        assertFalse(drawerLabels(home).contains("CHANGE PASSWORD"));
        assertTrue(drawerLabels(home).contains("LOGOUT"));
    }

    @Test
    public void changePasswordShowsTheMessageOfEachMistake() {
        HomeActivity home = signIn("clara@example.com", "secret123");
        tapDrawer(home, "CHANGE PASSWORD");
        ChangePasswordActivity change = next(home, ChangePasswordActivity.class);
        click(change, R.id.change_done);
        assertEquals("Please Enter Old Password", snackbar(change));
        type(change, R.id.change_old_password, "secret123");
        type(change, R.id.change_new_password, "newer7890");
        type(change, R.id.change_confirm_password, "newer7891");
        click(change, R.id.change_done);
        assertEquals("Password does not match", snackbar(change));
        // The new and confirm fields now match, so only the server can reject this attempt,
        // because the old password is wrong.
        type(change, R.id.change_old_password, "not-my-password");
        type(change, R.id.change_confirm_password, "newer7890");
        click(change, R.id.change_done);
        waitForSnackbar(change, "Your current password is not correct");
    }
}
