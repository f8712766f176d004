package com.lorberex.beyondteaching.model.home_profile_scroller;

/**
 * Reply of the profile-completion check behind the get-started cards.
 */
public class UserScrollerResponse {

    /**
     * "200" done, "402" no (more) data, "403" unknown or expired session, "405" not
     * verified yet; compared as text by the screens.
     */
    private String responseCode;

    /**
     * Shown to the user as it is.
     */
    private String message;

    private Data data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
