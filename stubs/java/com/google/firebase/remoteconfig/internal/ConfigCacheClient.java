// Stand-in for Firebase Remote Config: ConfigCacheClient (holds one ConfigContainer in memory).
package com.google.firebase.remoteconfig.internal;

import l2.Task;
import l2.Tasks;

public class ConfigCacheClient {
    public ConfigContainer container;

    public ConfigCacheClient(ConfigContainer initial) {
        this.container = initial;
    }

    // Stores the container; the task carries it.
    public synchronized Task put(ConfigContainer config) {
        container = config;
        return Tasks.forResult(config);
    }

    // The stored container, or null.
    public synchronized ConfigContainer get() {
        return container;
    }
}
