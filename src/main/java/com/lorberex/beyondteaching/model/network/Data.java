/*
 * Serializable container for a user record: twenty-five String fields plus an Integer status,
 * exposed through plain getter and setter pairs. Many field names match UserData's. It also
 * carries otheruserid and status, and its create and update fields are named create_at and
 * update_at without the user_ prefix. Nothing is validated or derived, and toString renders most
 * fields into one bracketed line.
 */
package com.lorberex.beyondteaching.model.network;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization. Every field is a
 * String or an Integer, and both of those types are serializable themselves.
 */
public class Data implements Serializable {
    private String usercompany;

    private String user_news;

    private String update_at;

    private String user_comments;

    private String create_at;

    private String userlocation;

    private String user_language;

    private String user_bio;

    private String user_following;

    /**
     * Stored independently of id; neither setter reads or changes the other field.
     */
    private String otheruserid;

    private String token_security;

    private String user_marital;

    private String user_email;

    private String user_skills;

    private String user_date;

    private String user_interest;

    private String id;

    private String user_name;

    private String user_hire;

    private String user_followers;

    private String userdesignation;

    private String user_mobile;

    private String sourcemedia;

    private String user_photo;

    private String user_desire;

    /**
     * This is the only non-String field. As an Integer it can be null, and unboxing a null status
     * into an int throws NullPointerException.
     */
    private Integer status;

    public String getOtheruserid() {
        return otheruserid;
    }

    public void setOtheruserid(String otheruserid) {
        this.otheruserid = otheruserid;
    }

    public String getUsercompany() {
        return usercompany;
    }

    public void setUsercompany(String usercompany) {
        this.usercompany = usercompany;
    }

    public String getUser_news() {
        return user_news;
    }

    public void setUser_news(String user_news) {
        this.user_news = user_news;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public String getUser_comments() {
        return user_comments;
    }

    public void setUser_comments(String user_comments) {
        this.user_comments = user_comments;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getUserlocation() {
        return userlocation;
    }

    public void setUserlocation(String userlocation) {
        this.userlocation = userlocation;
    }

    public String getUser_language() {
        return user_language;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }

    public String getUser_bio() {
        return user_bio;
    }

    public void setUser_bio(String user_bio) {
        this.user_bio = user_bio;
    }

    public String getUser_following() {
        return user_following;
    }

    public void setUser_following(String user_following) {
        this.user_following = user_following;
    }

    public String getToken_security() {
        return token_security;
    }

    public void setToken_security(String token_security) {
        this.token_security = token_security;
    }

    public String getUser_marital() {
        return user_marital;
    }

    public void setUser_marital(String user_marital) {
        this.user_marital = user_marital;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_skills() {
        return user_skills;
    }

    public void setUser_skills(String user_skills) {
        this.user_skills = user_skills;
    }

    public String getUser_date() {
        return user_date;
    }

    public void setUser_date(String user_date) {
        this.user_date = user_date;
    }

    public String getUser_interest() {
        return user_interest;
    }

    public void setUser_interest(String user_interest) {
        this.user_interest = user_interest;
    }

    /**
     * The id is a String, so records must be matched with equals rather than ==.
     */
    public String getId() {
        return id;
    }

    /**
     * Replaces the id as given; no format or emptiness check is made.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_hire() {
        return user_hire;
    }

    public void setUser_hire(String user_hire) {
        this.user_hire = user_hire;
    }

    public String getUser_followers() {
        return user_followers;
    }

    public void setUser_followers(String user_followers) {
        this.user_followers = user_followers;
    }

    public String getUserdesignation() {
        return userdesignation;
    }

    public void setUserdesignation(String userdesignation) {
        this.userdesignation = userdesignation;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getSourcemedia() {
        return sourcemedia;
    }

    public void setSourcemedia(String sourcemedia) {
        this.sourcemedia = sourcemedia;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getUser_desire() {
        return user_desire;
    }

    public void setUser_desire(String user_desire) {
        this.user_desire = user_desire;
    }

    /**
     * Returns the boxed value as stored, so check for null before using it as an int.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null, which leaves the object with no status at all rather than a zero.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The output begins with ClassPojo [ and lists twenty-four fields as name = value,
        // separated by commas and closed with ]. otheruserid and status are not included. A null
        // field shows as the word null, for example id = null.
        return "ClassPojo [usercompany = " + usercompany + ", user_news = " + user_news + ", update_at = " + update_at + ", user_comments = " + user_comments + ", create_at = " + create_at + ", userlocation = " + userlocation + ", user_language = " + user_language + ", user_bio = " + user_bio + ", user_following = " + user_following + ", token_security = " + token_security + ", user_marital = " + user_marital + ", user_email = " + user_email + ", user_skills = " + user_skills + ", user_date = " + user_date + ", user_interest = " + user_interest + ", id = " + id + ", user_name = " + user_name + ", user_hire = " + user_hire + ", user_followers = " + user_followers + ", userdesignation = " + userdesignation + ", user_mobile = " + user_mobile + ", sourcemedia = " + sourcemedia + ", user_photo = " + user_photo + ", user_desire = " + user_desire + "]";
    }
}
