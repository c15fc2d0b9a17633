// Stand-in for Firebase Remote Config: the remote config's executor and config caches.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfigBase {
    // Runs tasks where they are submitted (no background thread).
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    // Fetched, not yet activated.
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient(null);
    // Activated.
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient(null);
    // In-code defaults.
    public final ConfigCacheClient defaultConfigsCache;

    public FirebaseRemoteConfigBase(ConfigCacheClient defaults) {
        this.defaultConfigsCache = defaults;
    }
}
