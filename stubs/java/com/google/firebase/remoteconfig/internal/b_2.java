// Stand-in for Firebase Remote Config: ConfigContainer (one set of key/value configs).
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    // The configs, key to string value.
    public final Map<String, String> c;

    public b_2(Map<String, String> configs) {
        this.c = Collections.unmodifiableMap(new LinkedHashMap<>(configs));
    }
}
