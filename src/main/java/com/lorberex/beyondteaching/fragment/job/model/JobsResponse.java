package com.lorberex.beyondteaching.fragment.job.model;

import java.util.List;

/**
 * Reply of the job lists: all jobs, viewed jobs, bookmarked jobs.
 */
public class JobsResponse {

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

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
