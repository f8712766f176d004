package com.lorberex.beyondteaching.model.profile;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile with its experience and education. The profile updates answer with it too,
 * and an experience or education update also fills the exp_, edu_ and shared entry fields with
 * the entry just saved.
 */
public class Data implements Serializable {

    private String userName;

    /**
     * Empty, not null, when the user has none.
     */
    private String userEmail;

    /**
     * Empty, not null, when the user has none.
     */
    private String userMobile;

    /**
     * Empty, not null, when the user wrote nothing.
     */
    private String userBio;

    private String userPhoto;

    private String userCountry;

    /**
     * Counts as text: posts, followers and followings.
     */
    private String userNews;

    private String userFollowers;

    private String userFollowing;

    private String usercompany;

    private String userdesignation;

    private String userlocation;

    private List<Education> education;

    private List<Experience> experience;

    private String exp_companyname;

    private String exp_designation;

    private String edu_collegename;

    private String edu_qualification;

    private String description;

    private String fromyear;

    private String toyear;

    private String location;

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserBio() {
        return userBio;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public String getUserNews() {
        return userNews;
    }

    public String getUserFollowers() {
        return userFollowers;
    }

    public String getUserFollowing() {
        return userFollowing;
    }

    public String getUsercompany() {
        return usercompany;
    }

    public String getUserdesignation() {
        return userdesignation;
    }

    public String getUserlocation() {
        return userlocation;
    }

    public List<Education> getEducation() {
        return education;
    }

    public void setEducation(List<Education> education) {
        this.education = education;
    }

    public List<Experience> getExperience() {
        return experience;
    }

    public void setExperience(List<Experience> experience) {
        this.experience = experience;
    }

    public String getExp_companyname() {
        return exp_companyname;
    }

    public String getExp_designation() {
        return exp_designation;
    }

    public String getEdu_collegename() {
        return edu_collegename;
    }

    public String getEdu_qualification() {
        return edu_qualification;
    }

    public String getDescription() {
        return description;
    }

    public String getFromyear() {
        return fromyear;
    }

    public String getToyear() {
        return toyear;
    }

    public String getLocation() {
        return location;
    }
}
