package com.lorberex.beyondteaching.model.likes;

/**
 * Reply of the toggles and single actions: like, follow, job bookmark, apply, report, dismiss a
 * suggestion, delete a profile entry, publish a post.
 */
public class LikesResponse {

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
     * State after a toggle: 1 on (liked, following, bookmarked, applied), 0 off.
     */
    private int flag;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public int getFlag() {
        return flag;
    }
}
