package com.lorberex.beyondteaching.model.home;

import java.io.Serializable;

/**
 * A banner image of an "igbanner" feed row.
 */
public class Ig implements Serializable {

    private String igimage;

    public String getIgimage() {
        return igimage;
    }
}
