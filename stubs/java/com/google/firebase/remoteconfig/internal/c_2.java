// Stand-in for Firebase Remote Config: ConfigFetchHandler (the "backend" is RemoteValues).
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.concurrent.Executor;

public class c_2 {
    // Backoff durations in minutes after failed fetches.
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor c;
    // Cache the fetched configs go to.
    public final ConfigCacheClient e;
    public final d_2 g;

    public c_2(Executor executor, ConfigCacheClient fetchedCache, d_2 metadata) {
        this.c = executor;
        this.e = fetchedCache;
        this.g = metadata;
    }

    // Fetches from the backend: status 0 (new values fetched) with the values served now.
    public a_2 a(String installationId, String token, Date date) throws w5.d_2 {
        if (RemoteValues.fetchFails()) {
            throw new w5.c_2("Fetch failed (" + RemoteValues.FETCH_FAILS + " is set).", null);
        }
        return new a_2(0, new b_2(RemoteValues.read()));
    }

    // FetchResponse: status a (0 fetched, 1 no change, 2 local storage used) and the configs b.
    public static class a_2 {
        public final int a;
        public final b_2 b;

        public a_2(int status, b_2 configs) {
            this.a = status;
            this.b = configs;
        }
    }
}
