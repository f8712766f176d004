/*
 * Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics), which can't be
 * had here: the analytics service is not reachable from this build. Only the members the app
 * calls; it sends nothing and keeps what it is handed.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        sentHits.add(params);
    }
}
