/*
 * Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId, which can't be had here.
 * It makes a random device token on first use and keeps it until deleteInstanceId.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    private FirebaseInstanceId() {
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /**
     * Drops the token; the next getToken makes a new one (a token refresh).
     */
    public synchronized void deleteInstanceId() {
        token = null;
    }
}
