/*
 * Mutable holder for one user's profile values, each kept as a String and reached only through
 * getter and setter pairs. Nothing is computed or checked. Each setter stores its argument as
 * given and each getter returns it unchanged, so a field stays null until it is set. toString
 * joins most of the fields into one line of text.
 */
package com.lorberex.beyondteaching.model.authentication;

public class UserData {

    /**
     * All thirty fields are declared without initial values, so a new instance reads null
     * everywhere. Any number or date held here stays text and must be parsed by the caller.
     */
    private String user_schooling;
    private String user_comments;
    private String user_language;
    private String token_security;
    private String user_email;
    private String user_dob;
    private String user_marital;
    private String id;
    private String user_update_at;
    private String user_followers;
    private String sourcemedia;
    private String user_mobile;
    private String user_experience;
    private String user_photo;
    private String user_create_at;
    private String user_country;
    private String user_position;
    private String user_news;
    private String user_bio;
    private String user_following;
    private String user_skills;
    private String user_date;
    private String user_interest;
    private String user_name;
    private String user_hire;
    private String user_university;
    private String user_desire;
    /**
     * These three fields do not use the underscore naming of the others. Their accessors sit above
     * the constructor instead of with the rest, so search by name rather than by position.
     */
    private String userlocation;
    private String userdesignation;
    private String usercompany;

    /**
     * Returns the stored value with no fallback, so callers must handle null.
     */
    public String getUsercompany() {
        return usercompany;
    }

    /**
     * Overwrites any earlier value with no validation; passing null clears it.
     */
    public void setUsercompany(String usercompany) {
        this.usercompany = usercompany;
    }

    public String getUserdesignation() {
        return userdesignation;
    }

    public void setUserdesignation(String userdesignation) {
        this.userdesignation = userdesignation;
    }

    public String getUserlocation() {
        return userlocation;
    }

    public void setUserlocation(String userlocation) {
        this.userlocation = userlocation;
    }

    /**
     * The only constructor takes no arguments and leaves every field null, so all values are
     * supplied afterwards through setters.
     */
    public UserData() {
    }


    public String getUser_schooling() {
        return user_schooling;
    }

    public void setUser_schooling(String user_schooling) {
        this.user_schooling = user_schooling;
    }

    public String getUser_comments() {
        return user_comments;
    }

    public void setUser_comments(String user_comments) {
        this.user_comments = user_comments;
    }

    public String getUser_language() {
        return user_language;
    }

    public void setUser_language(String user_language) {
        this.user_language = user_language;
    }

    public String getToken_security() {
        return token_security;
    }

    public void setToken_security(String token_security) {
        this.token_security = token_security;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_dob() {
        return user_dob;
    }

    public void setUser_dob(String user_dob) {
        this.user_dob = user_dob;
    }

    public String getUser_marital() {
        return user_marital;
    }

    public void setUser_marital(String user_marital) {
        this.user_marital = user_marital;
    }

    /**
     * The identifier is held as a String, so matching two records must use equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_update_at() {
        return user_update_at;
    }

    public void setUser_update_at(String user_update_at) {
        this.user_update_at = user_update_at;
    }

    /**
     * Follower and following values are Strings too, so they must be parsed before any arithmetic
     * or numeric comparison.
     */
    public String getUser_followers() {
        return user_followers;
    }

    public void setUser_followers(String user_followers) {
        this.user_followers = user_followers;
    }

    public String getSourcemedia() {
        return sourcemedia;
    }

    public void setSourcemedia(String sourcemedia) {
        this.sourcemedia = sourcemedia;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUser_experience() {
        return user_experience;
    }

    public void setUser_experience(String user_experience) {
        this.user_experience = user_experience;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getUser_create_at() {
        return user_create_at;
    }

    public void setUser_create_at(String user_create_at) {
        this.user_create_at = user_create_at;
    }

    public String getUser_country() {
        return user_country;
    }

    public void setUser_country(String user_country) {
        this.user_country = user_country;
    }

    public String getUser_position() {
        return user_position;
    }

    public void setUser_position(String user_position) {
        this.user_position = user_position;
    }

    public String getUser_news() {
        return user_news;
    }

    public void setUser_news(String user_news) {
        this.user_news = user_news;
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

    public String getUser_university() {
        return user_university;
    }

    public void setUser_university(String user_university) {
        this.user_university = user_university;
    }

    public String getUser_desire() {
        return user_desire;
    }

    public void setUser_desire(String user_desire) {
        this.user_desire = user_desire;
    }

    /**
     * The text form covers the twenty-seven underscore-named fields in declaration order, each
     * written as name='value'. userlocation, userdesignation and usercompany are not part of it,
     * so a new field appears here only if this method is edited by hand.
     */
    @Override
    public String toString() {
        // String concatenation turns a null field into the word null, so an unset name prints as
        // user_name='null' while a name abc prints as user_name='abc'. The whole result starts
        // with UserData{ and ends with }.
        return "UserData{" +
                "user_schooling='" + user_schooling + '\'' +
                ", user_comments='" + user_comments + '\'' +
                ", user_language='" + user_language + '\'' +
                ", token_security='" + token_security + '\'' +
                ", user_email='" + user_email + '\'' +
                ", user_dob='" + user_dob + '\'' +
                ", user_marital='" + user_marital + '\'' +
                ", id='" + id + '\'' +
                ", user_update_at='" + user_update_at + '\'' +
                ", user_followers='" + user_followers + '\'' +
                ", sourcemedia='" + sourcemedia + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                ", user_experience='" + user_experience + '\'' +
                ", user_photo='" + user_photo + '\'' +
                ", user_create_at='" + user_create_at + '\'' +
                ", user_country='" + user_country + '\'' +
                ", user_position='" + user_position + '\'' +
                ", user_news='" + user_news + '\'' +
                ", user_bio='" + user_bio + '\'' +
                ", user_following='" + user_following + '\'' +
                ", user_skills='" + user_skills + '\'' +
                ", user_date='" + user_date + '\'' +
                ", user_interest='" + user_interest + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_hire='" + user_hire + '\'' +
                ", user_university='" + user_university + '\'' +
                ", user_desire='" + user_desire + '\'' +
                '}';
    }
}
