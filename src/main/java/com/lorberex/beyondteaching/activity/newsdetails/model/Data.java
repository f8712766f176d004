package com.lorberex.beyondteaching.activity.newsdetails.model;

import com.lorberex.beyondteaching.model.home.Datum;

/**
 * A post as the details screen gets it: the feed row with the article's body. It is a Datum so
 * that, posted on MainBus after a like or bookmark, it replaces the row in the feed, search and
 * profile lists.
 */
public class Data extends Datum {

    /**
     * The article body, HTML.
     */
    private String description;

    public String getDescription() {
        return description;
    }
}
