package com.lorberex.beyondteaching.model.home;

import java.util.List;

/**
 * Reply of the post lists (feed, search, related news, blog feed, posts of a user, bookmarked
 * news) and of the bookmark toggle.
 */
public class HomeResponse {

    /**
     * "200" done, "402" no (more) data, "403" unknown or expired session, "405" not
     * verified yet; compared as text by the screens.
     */
    private String responseCode;

    /**
     * Shown to the user as it is.
     */
    private String message;

    private List<Datum> data;

    /**
     * Bookmark toggle result as text: "1" bookmarked, "0" not; parsed into a row's status.
     */
    private String flag;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getFlag() {
        return flag;
    }
}
