/*
 * Holds one experience entry of a profile: its id, designation, company, description, location and
 * year range, all as text. Every field except expid has a setter, so an edit screen can change an
 * entry in place while its id stays as loaded. Profile Data keeps these entries in a list with its
 * own setter.
 */
package com.lorberex.beyondteaching.model.profile;

import java.io.Serializable;

/**
 * One experience entry of a profile. Serializable: it is handed to the edit screen.
 */
public class Experience implements Serializable {

    /**
     * Has no setter, so the id stays whatever the reply gave and still names the entry after
     * edits.
     */
    private String expid;

    private String designation;

    private String companyname;

    private String description;

    private String location;

    /**
     * Years are text only; no order or format between fromyear and toyear is checked here.
     */
    private String fromyear;

    private String toyear;

    public String getExpid() {
        return expid;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFromyear() {
        return fromyear;
    }

    public void setFromyear(String fromyear) {
        this.fromyear = fromyear;
    }

    public String getToyear() {
        return toyear;
    }

    public void setToyear(String toyear) {
        this.toyear = toyear;
    }
}
