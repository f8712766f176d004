/*
 * Builds a GoogleSignInClient that asks for the email, starts its sign-in screen with request code
 * RC_SIGN_IN, and turns the returned intent into either the account or a failure for the
 * GoogleLoginListener. mGoogleSignInClient stays null until initGoogleLogin runs, and the listener
 * must be set before a result with RC_SIGN_IN arrives.
 */
package com.lorberex.beyondteaching.social_login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in for one screen. initGoogleLogin must run before onClickGoogleSigin. The screen
 * forwards every activity result to onActivityGoogleResult, which handles its own request code
 * only.
 */
public class GoogleLoginHelper {

    /**
     * Results with any other request code pass through onActivityGoogleResult untouched, so the
     * host screen's own request codes must differ from this value.
     */
    private static final int RC_SIGN_IN = 7;

    private Activity activity;
    private GoogleSignInClient mGoogleSignInClient;
    private GoogleLoginListener mGoogleLoginListener;

    public GoogleLoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void initGoogleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void setGoogleListener(GoogleLoginListener googleLoginListener) {
        mGoogleLoginListener = googleLoginListener;
    }

    public void onClickGoogleSigin() {
        activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void onActivityGoogleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // Success is read from the task built from data alone, not from resultCode; a sign-in
            // that returns no account gives an unsuccessful task and reaches failureGoogleLogin.
            if (task.isSuccessful()) {
                mGoogleLoginListener.successGoogleLogin(task.getResult());
            } else {
                mGoogleLoginListener.failureGoogleLogin();
            }
        }
    }

    public interface GoogleLoginListener {
        void successGoogleLogin(GoogleSignInAccount account);

        void failureGoogleLogin();
    }
}
