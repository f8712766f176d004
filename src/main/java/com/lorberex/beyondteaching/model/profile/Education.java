/*
 * Holds one education entry of a profile: its id, qualification, college, description, location
 * and year range, all as text. Every field except eduid has a setter, so an edit screen can change
 * an entry in place while its id stays as loaded. Profile Data keeps these entries in a list that
 * can be replaced through its own setter.
 */
package com.lorberex.beyondteaching.model.profile;

import java.io.Serializable;

/**
 * One education entry of a profile. Serializable: it is handed to the edit screen.
 */
public class Education implements Serializable {

    /**
     * Has no setter, so the id stays whatever the reply gave and still identifies the entry after
     * edits.
     */
    private String eduid;

    private String qualification;

    private String collegename;

    private String description;

    private String location;

    /**
     * Years are kept as plain text; nothing here checks that fromyear comes before toyear or that
     * either is a number.
     */
    private String fromyear;

    private String toyear;

    public String getEduid() {
        return eduid;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getCollegename() {
        return collegename;
    }

    public void setCollegename(String collegename) {
        this.collegename = collegename;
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
