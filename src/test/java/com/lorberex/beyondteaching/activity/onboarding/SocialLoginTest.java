package com.lorberex.beyondteaching.activity.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.lorberex.beyondteaching.AppTest;
import com.lorberex.beyondteaching.R;
import com.lorberex.beyondteaching.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Facebook and Google login from the start. The run plays the host's sign-in screen:
 * it hands back the sign-in result with an account of its making, or cancels.
 */
public class SocialLoginTest extends AppTest {

    @Test
    public void facebookLoginSignsNewUserInAndOpensHome() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();

        click(start, R.id.btn_facebook);
        answer(start, LoginManager.ACTION_LOGIN, 64206, Activity.RESULT_CANCELED, null);
        assertStillOnStart(start);

        // A Facebook account that shares no email, with no user stored on the device yet.
        click(start, R.id.btn_facebook);
        answer(start, LoginManager.ACTION_LOGIN, 64206, Activity.RESULT_OK, LoginManager.createResultIntent(
                new AccessToken("fb-token", "fb-20001", "Nora Field", "Nora", "Field", null)));
        assertSignedInAsSocialUser(next(start, HomeActivity.class), "Nora Field");
    }

    @Test
    public void googleLoginSignsNewUserInAndOpensHome() {
        OnBoardingActivity start = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();

        click(start, R.id.googleSignIn);
        answer(start, GoogleSignIn.ACTION_SIGN_IN, 7, Activity.RESULT_CANCELED, null);
        assertStillOnStart(start);

        click(start, R.id.googleSignIn);
        answer(start, GoogleSignIn.ACTION_SIGN_IN, 7, Activity.RESULT_OK, GoogleSignIn.createResultIntent(
                new GoogleSignInAccount("g-30001", "omar.g@example.com", "Omar Grant", "Omar", "Grant", null)));
        assertSignedInAsSocialUser(next(start, HomeActivity.class), "Omar Grant");
    }

    /** Plays the host's sign-in screen: checks what the app started and hands back its result. */
    private static void answer(Activity start, String action, int requestCode, int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        assertEquals(requestCode, request.requestCode);
        shadowOf(start).getNextStartedActivity(); // the same start, in the list of all starts
        shadowOf(start).receiveResult(request.intent, resultCode, data);
        shadowOf(getMainLooper()).idle();
    }

    private static void assertStillOnStart(Activity start) {
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
    }

    /** The drawer's header shows the new account's name; a social account has no password to change. */
    private static void assertSignedInAsSocialUser(HomeActivity home, String name) {
        assertEquals(name, drawerName(home));
        assertEquals("[HOME, BOOKMARKS, ABOUT US, T&C, INVITE, LOGOUT]", drawerLabels(home).toString());
    }
}
