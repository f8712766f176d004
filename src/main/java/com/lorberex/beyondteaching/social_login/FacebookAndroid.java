/*
 * Wraps the Facebook SDK's LoginManager for one Activity: the constructor registers a callback on
 * a fresh CallbackManager, onClickfbLogin starts the login, and the result the activity passes to
 * onActivityFaceBookResult lets the CallbackManager route the outcome to that callback, which
 * forwards it to the FacebookListener. setOnFacebookListener must run before any result arrives,
 * since each callback method calls the listener directly.
 */
package com.lorberex.beyondteaching.social_login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Facebook login for one screen. The screen forwards its activity result to
 * onActivityFaceBookResult, and the outcome reaches the FacebookListener.
 */
public class FacebookAndroid {

    private Activity activity;
    private CallbackManager callbackManager;
    private FacebookListener facebookListener;

    public FacebookAndroid(Activity activity) {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        // Login outcomes are delivered only through the CallbackManager given here, which is why
        // onActivityFaceBookResult hands results to this same instance.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                facebookListener.onFacebookSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                facebookListener.onFacebookCancel();
            }

            @Override
            public void onError(FacebookException error) {
                facebookListener.onFacebookError(error);
            }
        });
    }

    public void setOnFacebookListener(FacebookListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    /*
     * Starts the login for result; email is asked for the "me" request that follows
     * */
    public void onClickfbLogin() {
        // Asks for public_profile and email; the outcome returns through the activity's
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void onActivityFaceBookResult(int requestCode, int resultCode, Intent data) {
        // The CallbackManager picks out Facebook's own request codes and invokes the registered
        // callback for them.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
