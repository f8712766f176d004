/*
 * Stand-in for the Facebook SDK's com.facebook.login.LoginManager, which can't be had here.
 * Logging in starts the host's sign-in screen (an Intent with ACTION_LOGIN) for result under
 * LOGIN_REQUEST_CODE. The host answers RESULT_OK with the Intent from createResultIntent, which
 * carries the signed-in account's AccessToken, or RESULT_CANCELED.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    private LoginManager() {
    }

    /**
     * The host's answer for a signed-in account.
     */
    public static Intent createResultIntent(AccessToken accessToken) {
        return new Intent().putExtra(EXTRA_ACCESS_TOKEN, accessToken);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                    return true;
                }
                AccessToken accessToken = data == null ? null
                        : (AccessToken) data.getSerializableExtra(EXTRA_ACCESS_TOKEN);
                if (accessToken == null) {
                    callback.onError(new FacebookException("No access token in the login result"));
                } else {
                    callback.onSuccess(new LoginResult(accessToken));
                }
                return true;
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
