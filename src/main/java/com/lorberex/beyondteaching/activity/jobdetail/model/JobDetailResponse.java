/*
 * Carries the job detail call's outcome: responseCode as text, a message, and the job itself with
 * this user's bookmark and applied flags.
 */
package com.lorberex.beyondteaching.activity.jobdetail.model;

/**
 * Reply of the job detail call.
 */
public class JobDetailResponse {

    private String responseCode;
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
