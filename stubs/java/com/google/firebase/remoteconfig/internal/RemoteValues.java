// Stand-in for the Firebase Remote Config backend: the served values come from Java system properties.
package com.google.firebase.remoteconfig.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteValues {
    // Property "remoteconfig.<key>" overrides each value; "remoteconfig.fetchFails=true" fails fetches.
    public static final String PREFIX = "remoteconfig.";
    public static final String FETCH_FAILS = "remoteconfig.fetchFails";

    // The app's in-code defaults, also served when no property is set.
    public static Map<String, String> defaults() {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("isAppUnderMaintaince", "false");
        values.put("AppVersion", "7");
        values.put("maintenance_title_en", "Under maintenance");
        values.put("maintenance_en", "The app is under maintenance. Please try again later.");
        values.put("update_title_en", "Update available");
        values.put("update_en", "A new version of the app is available. Please update to continue.");
        return values;
    }

    // What a fetch returns now: each default, replaced by its system property when set.
    public static Map<String, String> read() {
        Map<String, String> values = defaults();
        for (Map.Entry<String, String> e : values.entrySet()) {
            String v = System.getProperty(PREFIX + e.getKey());
            if (v != null) {
                e.setValue(v);
            }
        }
        return values;
    }

    public static boolean fetchFails() {
        return Boolean.parseBoolean(System.getProperty(FETCH_FAILS, "false"));
    }
}
