package com.lorberex.beyondteaching.activity.jobdetail.model;

/**
 * A job with the signed-in user's bookmark and application states.
 */
public class Data {

    private String jobid;

    private String jobtitle;

    private String companyname;

    private String jobaddress;

    /**
     * HTML.
     */
    private String description;

    /**
     * Where applications are sent.
     */
    private String email;

    private String image;

    /**
     * Epoch milliseconds as text.
     */
    private String createAt;

    /**
     * 0 not bookmarked, 1 bookmarked.
     */
    private int isBookmarked;

    /**
     * 0 not applied, 1 applied.
     */
    private int isJobApplied;

    public String getJobid() {
        return jobid;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getJobaddress() {
        return jobaddress;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getImage() {
        return image;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getIsBookmarked() {
        return isBookmarked;
    }

    public int getIsJobApplied() {
        return isJobApplied;
    }
}
