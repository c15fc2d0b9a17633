// Stand-in for Firebase Remote Config: ConfigCacheClient (holds one ConfigContainer in memory).
package com.google.firebase.remoteconfig.internal;

import l2.Task;
import l2.Tasks;

public class ConfigCacheClient {
    public b_2 container;

    public ConfigCacheClient(b_2 initial) {
        this.container = initial;
    }

    // put: stores the container; the task carries it.
    public synchronized Task c(b_2 config) {
        container = config;
        return Tasks.forResult(config);
    }

    // The stored container, or null.
    public synchronized b_2 get() {
        return container;
    }
}
