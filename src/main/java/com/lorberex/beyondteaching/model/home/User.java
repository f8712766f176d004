/*
 * Read-only holder for one suggested user in a home-feed "user" row. Datum keeps a list of these,
 * and Datum is Serializable, so this class is Serializable as well.
 */
package com.lorberex.beyondteaching.model.home;

import java.io.Serializable;

/**
 * A suggested user in a feed row. Serializable as part of a Datum.
 */
public class User implements Serializable {

    private String id;

    /**
     * These names keep their underscores in the getters too (getUser_name, getUser_photo), unlike
     * the jobs-list user's userName.
     */
    private String user_name;

    private String user_photo;

    private String userdesignation;

    private String usercompany;

    private String userlocation;

    public String getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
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
