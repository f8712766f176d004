package com.lorberex.beyondteaching.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends a screen view to Google Analytics each time a screen opens.
 */
public class GoogleAnalyticsClass {

    /**
     * Placeholder property id; the app has no real one here.
     */
    private static final String TRACKING_ID = "UA-000000-0";

    private static GoogleAnalyticsClass ourInstance = new GoogleAnalyticsClass();

    private Tracker mTracker;

    public static GoogleAnalyticsClass getInstance() {
        return ourInstance;
    }

    private GoogleAnalyticsClass() {
    }

    /**
     * The tracker is made on the first event and reused for every later one.
     */
    private synchronized Tracker getDefaultTracker(Context context) {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(context).newTracker(TRACKING_ID);
        }
        return mTracker;
    }

    public void setGoogleAnalyticsEvent(Context context, String screenName) {
        Tracker tracker = getDefaultTracker(context);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
