package com.lorberex.beyondteaching.model.network;

import java.util.List;

/**
 * Reply of the user lists: suggestions, search, followers, followings and who viewed the user.
 */
public class NetworkResponse {

    /**
     * "200" done, "402" no (more) data, "403" unknown or expired session, "405" not
     * verified yet; compared as text by the screens.
     */
    private String responseCode;

    /**
     * Shown to the user as it is.
     */
    private String message;

    /**
     * How many users the signed-in user follows, as text.
     */
    private String following;

    private List<Data> data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public String getFollowing() {
        return following;
    }

    public List<Data> getData() {
        return data;
    }
}
