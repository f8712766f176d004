/*
 * Stand-in for the Facebook SDK's com.facebook.AccessToken, which can't be had here.
 * With no Facebook server here, the token carries the signed-in account's profile, and the "me"
 * request (GraphRequest) answers from it.
 */
package com.facebook;

import java.io.Serializable;

public class AccessToken implements Serializable {

    private final String token;
    private final String userId;
    private final String name;
    private final String firstName;
    private final String lastName;
    private final String email;

    /**
     * email may be null for an account that shares none.
     */
    public AccessToken(String token, String userId, String name, String firstName, String lastName,
                       String email) {
        this.token = token;
        this.userId = userId;
        this.name = name;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
