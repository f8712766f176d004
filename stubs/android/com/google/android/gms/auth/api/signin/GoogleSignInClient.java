/*
 * Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient,
 * which can't be had here.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Opens the host's sign-in screen; the caller starts it for result.
     */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.isEmailRequested());
    }
}
