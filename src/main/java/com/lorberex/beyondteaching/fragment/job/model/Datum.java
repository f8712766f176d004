package com.lorberex.beyondteaching.fragment.job.model;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the job lists: type "job" is a job, "user" carries suggested users. Serializable
 * because a job travels to the detail screen in an intent.
 */
public class Datum implements Serializable {

    private String type;

    private String jobid;

    private String jobtitle;

    private String companyname;

    private String jobaddress;

    private String image;

    /**
     * Epoch milliseconds as text; the paging cursor of the lists.
     */
    private String createAt;

    private List<User> user;

    /**
     * 0 not bookmarked, 1 bookmarked.
     */
    private int isBookmarked;

    public String getType() {
        return type;
    }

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

    public String getCreateAt() {
        return createAt;
    }

    public List<User> getUser() {
        return user;
    }

    public void setIsBookmarked(int isBookmarked) {
        this.isBookmarked = isBookmarked;
    }
}
