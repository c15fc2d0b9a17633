// Stand-in for Firebase Remote Config: ConfigMetadataClient (fetch status in shared preferences).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    // Null when no context was known.
    public final SharedPreferences a;
    // Lock for writes to a.
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences prefs) {
        this.a = prefs;
    }
}
