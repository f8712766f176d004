/*
 * Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics), which can't
 * be had here: the analytics service is not reachable from this build. Only the members the app
 * calls: a screen view hit as a map of parameters.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> params = new HashMap<>();
            params.put("&t", "screenview");
            return params;
        }
    }
}
