/*
 * Read-only holder for one suggested user in a jobs-list row: id, name, photo, and the
 * designation, company and location shown with them. Every field is a String, so the class can be
 * serialized.
 */
package com.lorberex.beyondteaching.fragment.job.model;

import java.io.Serializable;

/**
 * A suggested user in a "user" row of the jobs list.
 */
public class User implements Serializable {

    private String id;

    /**
     * The jobs-list user calls these userName and userPhoto, while the home-feed user calls them
     * user_name and user_photo.
     */
    private String userName;

    private String userPhoto;

    private String userdesignation;

    private String usercompany;

    private String userlocation;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserdesignation() {
        return userdesignation;
    }

    public String getUsercompany() {
        return usercompany;
    }

    public String getUserlocation() {
        return userlocation;
    }
}
