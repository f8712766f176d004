package com.lorberex.beyondteaching.model.home_profile_scroller;

/**
 * Profile-completion flags: each is 0 when that part of the profile is still missing.
 */
public class Data {

    private int about;

    private int experience;

    private int education;

    private int image;

    public int getAbout() {
        return about;
    }

    public int getExperience() {
        return experience;
    }

    public int getEducation() {
        return education;
    }

    public int getImage() {
        return image;
    }
}
