package com.lorberex.beyondteaching.social_login;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Outcome of a Facebook login started through FacebookAndroid.
 */
public interface FacebookListener {

    void onFacebookSuccess(LoginResult result);

    void onFacebookCancel();

    void onFacebookError(FacebookException exception);
}
