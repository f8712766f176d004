package com.lorberex.beyondteaching.activity.authentication;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;
import com.lorberex.beyondteaching.activity.onboarding.OnBoardingActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: the sign-up form, the keypad, the drawer and snackbars. */
public abstract class AccountTest extends AppTest {

    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** From the launcher's Join now to the Sign up screen. */
    protected static SignupActivity openSignUp() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.btn_join_now);
        return next(start, SignupActivity.class);
    }

    /** From the launcher's Sign in to the Sign in screen. */
    protected static SignInActivity openSignIn() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        click(start, R.id.txt_signin);
        return next(start, SignInActivity.class);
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

    /** Opens Home's drawer and taps the entry with this label. */
    protected static void tapDrawer(HomeActivity home, String label) {
        click(home, R.id.ib_drawer_icon);
        RecyclerView rv = drawer(home);
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (label.equals(((TextView) row.findViewById(R.id.rowText)).getText().toString())) {
                row.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + label);
    }

    private static RecyclerView drawer(HomeActivity home) {
        RecyclerView rv = home.findViewById(R.id.drawer_recyclerview);
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 5000);
        return rv;
    }

    /** The name in the drawer's header: the signed-in user. */
    protected static String drawerName(HomeActivity home) {
        View header = drawer(home).findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) header.findViewById(R.id.txtHeaderName)).getText().toString();
    }

    /** The labels of the drawer's entries. */
    protected static List<String> drawerLabels(HomeActivity home) {
        RecyclerView rv = drawer(home);
        List<String> labels = new ArrayList<>();
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            labels.add(((TextView) row.findViewById(R.id.rowText)).getText().toString());
        }
        return labels;
    }

    /** The text of the snackbar shown last in the activity's window, or null. */
    protected static String snackbar(Activity a) {
        shadowOf(getMainLooper()).idle();
        List<String> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Waits until the activity shows a snackbar with this text. */
    protected static void waitForSnackbar(Activity a, String text) {
        waitFor(() -> {
            List<String> found = new ArrayList<>();
            collect(a.getWindow().getDecorView(), found);
            return found.contains(text);
        });
    }

    private static void collect(View v, List<String> found) {
        if (v.getId() == android.support.design.R.id.snackbar_text) {
            found.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), found);
        }
    }

    protected static void assertNoActivityStarted(Activity a) {
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }
}
