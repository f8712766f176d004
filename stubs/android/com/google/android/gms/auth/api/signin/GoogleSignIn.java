/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignIn, which can't
 * be had here. The sign-in screen is the host's: it is started with an Intent of ACTION_SIGN_IN
 * and answers with the Intent from createResultIntent, which carries the signed-in account; a
 * result without one (a cancelled sign-in) is a failed sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_REQUEST_EMAIL = "request_email";
    public static final String EXTRA_ACCOUNT = "account";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The host's answer for a signed-in account.
     */
    public static Intent createResultIntent(GoogleSignInAccount account) {
        return new Intent().putExtra(EXTRA_ACCOUNT, account);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new Task<>(null, new Exception("Sign-in cancelled or no account in the result"));
        }
        return new Task<>(account, null);
    }
}
