package com.lorberex.beyondteaching.activity.authentication;

import android.app.Activity;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;

import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: the sign-up form and the code screen's keypad. */
public abstract class AccountTest extends AppTest {

    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** From the launcher's Join now to the Sign up screen. */
    protected static SignupActivity openSignUp() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.btn_join_now);
        return next(start, SignupActivity.class);
    }

    protected static void fillSignUp(SignupActivity s, String first, String last, String email, String phone, String password) {
        type(s, R.id.signup_edtFname, first);
        type(s, R.id.signup_edtLname, last);
        type(s, R.id.signup_edtEmail, email);
        type(s, R.id.signup_edtPhone, phone);
        type(s, R.id.signup_edtPwd, password);
    }

    /** Presses the keypad's digit keys. */
    protected static void enterCode(OtpActivity otp, String code) {
        for (char c : code.toCharArray()) click(otp, KEYS[c - '0']);
    }

    /** A 6-digit code that is not the given one. */
    protected static String otherCode(String code) {
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    protected static void assertNoActivityStarted(Activity a) {
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }
}
