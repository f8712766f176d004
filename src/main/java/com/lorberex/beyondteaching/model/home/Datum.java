package com.lorberex.beyondteaching.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the home feed and of the other post lists. type picks the row kind: "news" and
 * "blog" are posts with their author, "user" carries suggested users, "job" recommended jobs and
 * "igbanner" the banner. Serializable because the row travels to the details screen in an intent.
 */
public class Datum implements Serializable {

    private String id;

    private String type;

    private String title;

    private String shortdescription;

    /**
     * Post image URL, or empty for a post without one.
     */
    private String images;

    private String userimage;

    private String authorname;

    private String userid;

    private String userdesignation;

    private String usercompany;

    private String userlocation;

    /**
     * Like count as text, stepped by the like callbacks.
     */
    private String totallikes;

    /**
     * 0 not liked by the user, 1 liked.
     */
    private int likestatus;

    /**
     * 0 not bookmarked by the user, 1 bookmarked.
     */
    private int bookmarkstatus;

    /**
     * 0 the user does not follow the author, 1 follows.
     */
    private int followstatus;

    private String shareurl;

    /**
     * Epoch milliseconds as text; the paging cursor of the lists.
     */
    private String create_at;

    /**
     * Users of a "user" row.
     */
    private List<User> user;

    /**
     * Jobs of a "job" row.
     */
    private List<Job> job;

    /**
     * Banner images of an "igbanner" row; the first one is shown.
     */
    private List<Ig> ig;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public String getImages() {
        return images;
    }

    public String getUserimage() {
        return userimage;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getUserid() {
        return userid;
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

    public String getTotallikes() {
        return totallikes;
    }

    public void setTotallikes(String totallikes) {
        this.totallikes = totallikes;
    }

    public int getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public int getBookmarkstatus() {
        return bookmarkstatus;
    }

    public void setBookmarkstatus(int bookmarkstatus) {
        this.bookmarkstatus = bookmarkstatus;
    }

    public int getFollowstatus() {
        return followstatus;
    }

    public void setFollowstatus(int followstatus) {
        this.followstatus = followstatus;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getCreate_at() {
        return create_at;
    }

    public List<User> getUser() {
        return user;
    }

    public List<Job> getJob() {
        return job;
    }

    public List<Ig> getIg() {
        return ig;
    }
}
