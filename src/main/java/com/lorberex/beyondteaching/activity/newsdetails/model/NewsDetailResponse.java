package com.lorberex.beyondteaching.activity.newsdetails.model;

/**
 * Reply of the post detail call.
 */
public class NewsDetailResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
