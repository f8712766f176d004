package com.lorberex.beyondteaching.model.authentication;

/**
 * Reply of the account calls: sign up, sign in, social login, code check, password and log out.
 * data holds the signed-in user, with token_security for the Secret-Key header.
 */
public class UserResponse {

    /**
     * "200" done, "402" no (more) data, "403" unknown or expired session, "405" not
     * verified yet; compared as text by the screens.
     */
    private String responseCode;

    /**
     * "success" or "error"; the account screens act only on "success".
     */
    private String status;

    /**
     * Shown to the user as it is.
     */
    private String message;

    private UserData data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserData getData() {
        return data;
    }
}
