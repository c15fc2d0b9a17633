// Stand-in for Firebase Remote Config: ConfigMetadataClient (fetch status in shared preferences).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    // Null when no context was known.
    public final SharedPreferences frcMetadata;
    // Lock for writes to frcMetadata.
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences prefs) {
        this.frcMetadata = prefs;
    }
}
