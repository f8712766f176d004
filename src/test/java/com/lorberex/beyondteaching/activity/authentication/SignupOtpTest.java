/*
 * Drives sign-up and the code screen end to end against the test server. Each test fills and
 * submits the sign-up form, then uses next() to follow the started activity into the code screen.
 * Once server.lastCode supplies the code sent to an email or phone, the test follows into Home.
 * Other tests check the wrong-code feedback and the clear key, the validation messages in the
 * order sign-up reports them, and the privacy link's span. State passes between screens only
 * through the activities next() returns and the codes the server records.
 */
package com.lorberex.beyondteaching.activity.authentication;

import android.content.Context;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, the code screen, and the privacy page linked from sign-up. */
public class SignupOtpTest extends AccountTest {

    @Test
    public void signUpByEmailThenTheRightCodeOpensHome() {
        SignupActivity signup = openSignUp();
        fillSignUp(signup, "Ida", "Ivers", "ida@example.com", "", "pass1234");
        click(signup, R.id.signup_btnSignup);
        OtpActivity otp = next(signup, OtpActivity.class);
        // The code is looked up by the address it was sent to, so it can only be read after the
        // submit that asks for it.
        enterCode(otp, server.lastCode("ida@example.com"));
        HomeActivity home = next(otp, HomeActivity.class);
        // The drawer name joins the first and last names typed into the form, with one space
        // between them.
        assertEquals("Ida Ivers", drawerName(home));
    }

    /** The account signed up with a phone is not verified yet: signing in by phone ("405") asks for the code. */
    @Test
    public void signUpWithPhoneThenSignInByPhoneAsksForTheCodeThenOpensHome() {
        SignupActivity signup = openSignUp();
        fillSignUp(signup, "Jon", "Jansen", "jon@example.com", "5550100099", "pass1234");
        click(signup, R.id.signup_btnSignup);
        // The code screen opened by sign-up is left unused; signing in afresh shows the account is
        // still unverified.
        next(signup, OtpActivity.class);

        SignInActivity signIn = openSignIn();
        type(signIn, R.id.signin_edtEmailPhone, "5550100099");
        type(signIn, R.id.signin_edtPwd, "pass1234");
        click(signIn, R.id.signin_btnLogin);
        OtpActivity otp = next(signIn, OtpActivity.class);
        assertTrue(snackbar(signIn).startsWith("Your account is not verified yet"));
        // The code screen stays: the user is not signed out behind it.
        assertNoActivityStarted(signIn);
        assertNull(ShadowToast.getLatestToast());

        // The code is looked up by the phone number, because sign-in used the phone rather than
        // the email.
        enterCode(otp, server.lastCode("5550100099"));
        assertEquals("Jon Jansen", drawerName(next(otp, HomeActivity.class)));
    }

    @Test
    public void aWrongCodeShakesClearsTheDotsAndSaysSo() {
        SignupActivity signup = openSignUp();
        fillSignUp(signup, "Kim", "Kato", "kim@example.com", "", "pass1234");
        click(signup, R.id.signup_btnSignup);
        OtpActivity otp = next(signup, OtpActivity.class);
        String code = server.lastCode("kim@example.com");

        // The clear key takes back the last digit.
        enterCode(otp, "12");
        click(otp, R.id.btn_clear);
        assertEquals("1", text(otp, R.id.code_1));
        assertEquals("", text(otp, R.id.code_2));
        click(otp, R.id.btn_clear);

        // otherCode gives a code unlike the one sent, so the server rejects it.
        enterCode(otp, otherCode(code));
        waitForSnackbar(otp, "Wrong Password");
        View dots = otp.findViewById(R.id.dot_layout);
        // The wrong code runs one animation on the dot row and a 100 ms vibration. The last box
        // ends empty and the first dot is back to its unselected drawable, so the entry is reset
        // at both ends.
        assertEquals(1, shadowOf(dots).getAnimations().size());
        Vibrator vibrator = (Vibrator) otp.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals("", text(otp, R.id.code_6));
        assertEquals(R.drawable.ic_pin_not_selected,
                shadowOf(((ImageView) otp.findViewById(R.id.dot_1)).getDrawable()).getCreatedFromResId());
        assertNoActivityStarted(otp);

        // The right code still works after a failed try, so a wrong entry does not use up the code
        // that was sent.
        enterCode(otp, code);
        assertNotNull(next(otp, HomeActivity.class));
    }

    @Test
    public void signUpShowsTheMessageOfEachMistake() {
        SignupActivity signup = openSignUp();
        // An empty form reports the first name first. Each later fill fixes the previous mistake
        // so the next rule is reached: a partial email, then a three-digit phone, then an email
        // the server already holds.
        click(signup, R.id.signup_btnSignup);
        assertEquals("Please Enter Your First Name", snackbar(signup));
        fillSignUp(signup, "Lea", "Lund", "lea@", "", "pass1234");
        click(signup, R.id.signup_btnSignup);
        assertEquals("Please Enter Correct Email ID", snackbar(signup));
        fillSignUp(signup, "Lea", "Lund", "lea@example.com", "555", "pass1234");
        click(signup, R.id.signup_btnSignup);
        assertEquals("Please Enter Correct Phone number", snackbar(signup));
        fillSignUp(signup, "Lea", "Lund", "anna@example.com", "", "pass1234");
        click(signup, R.id.signup_btnSignup);
        // This message comes from the server's reply rather than from local checks, so it must be
        // waited for, and no screen may open.
        waitForSnackbar(signup, "An account with this email already exists");
        assertNoActivityStarted(signup);
    }

    @Test
    public void privacyLinkOnSignUpOpensThePrivacyPage() {
        SignupActivity signup = openSignUp();
        TextView line = signup.findViewById(R.id.txtPrivacy);
        Spanned text = (Spanned) line.getText();
        // The first clickable span must cover exactly the link's words; calling its onClick with
        // the line acts as the tap.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(line);
        PrivacyPolicyActivity privacy = next(signup, PrivacyPolicyActivity.class);
        assertEquals("Privacy Policy", text(privacy, R.id.txt_title));
        // The page loads a fixed privacy address into its WebView, and the back icon finishes the
        // activity.
        assertEquals("https://www.learningportal.example/mobile-privacy",
                shadowOf((WebView) privacy.findViewById(R.id.wv_about_us)).getLastLoadedUrl());
        click(privacy, R.id.ib_back_icon);
        assertTrue(privacy.isFinishing());
    }
}
