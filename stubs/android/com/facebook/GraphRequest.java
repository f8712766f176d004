/*
 * Stand-in for the Facebook SDK's com.facebook.GraphRequest, which can't be had here.
 * Only the "me" request: it answers from the profile the access token carries, with the fields
 * named in the "fields" parameter (id and name when none are named).
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * The answer reaches the callback later, on the main thread.
     */
    public void executeAsync() {
        final JSONObject me = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                String value = fieldValue(field.trim());
                if (value != null) {
                    me.put(field.trim(), value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(me, new GraphResponse(me));
            }
        });
    }

    private String fieldValue(String field) {
        switch (field) {
            case "id":
                return accessToken.getUserId();
            case "name":
                return accessToken.getName();
            case "first_name":
                return accessToken.getFirstName();
            case "last_name":
                return accessToken.getLastName();
            case "email":
                return accessToken.getEmail();
            default:
                return null;
        }
    }
}
