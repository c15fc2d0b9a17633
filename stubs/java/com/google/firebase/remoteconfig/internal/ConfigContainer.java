// Stand-in for Firebase Remote Config: ConfigContainer (one set of key/value configs).
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigContainer {
    // The configs, key to string value.
    public final Map<String, String> configs;

    public ConfigContainer(Map<String, String> configs) {
        this.configs = Collections.unmodifiableMap(new LinkedHashMap<>(configs));
    }
}
