package com.lorberex.beyondteaching.activity.jobdetail.model;

/**
 * Reply of the job detail call.
 */
public class JobDetailResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
