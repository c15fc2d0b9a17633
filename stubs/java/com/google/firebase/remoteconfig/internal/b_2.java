// Stand-in for Firebase Remote Config: ConfigContainer (one set of key/value configs and its fetch time).
package com.google.firebase.remoteconfig.internal;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    // The configs, key to string value.
    public final Map<String, String> c;
    public final Date fetchTime;

    public b_2(Map<String, String> configs, Date fetchTime) {
        this.c = Collections.unmodifiableMap(new LinkedHashMap<>(configs));
        this.fetchTime = fetchTime;
    }
}
