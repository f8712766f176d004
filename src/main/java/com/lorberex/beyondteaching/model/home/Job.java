package com.lorberex.beyondteaching.model.home;

import java.io.Serializable;

/**
 * A recommended job in a feed row. Serializable: it is handed to the job detail screen.
 */
public class Job implements Serializable {

    private String jobid;

    private String jobtitle;

    private String companyname;

    private String jobaddress;

    private String image;

    /**
     * 0 not bookmarked, 1 bookmarked.
     */
    private int isBookmarked;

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

    public String getImage() {
        return image;
    }

    public void setIsBookmarked(int isBookmarked) {
        this.isBookmarked = isBookmarked;
    }
}
