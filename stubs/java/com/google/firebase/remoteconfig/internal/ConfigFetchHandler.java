// Stand-in for Firebase Remote Config: ConfigFetchHandler (the "backend" is RemoteValues).
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    // Backoff durations in minutes after failed fetches.
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor executor;
    // Cache the fetched configs go to.
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedCache, ConfigMetadataClient metadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedCache;
        this.frcMetadata = metadata;
    }

    // Fetches from the backend: status 0 (new values fetched) with the values served now.
    public FetchResponse fetchFromBackend(String installationId, String token, Date date) throws w5.FirebaseRemoteConfigException {
        if (RemoteValues.fetchFails()) {
            throw new w5.FirebaseRemoteConfigClientException("Fetch failed (" + RemoteValues.FETCH_FAILS + " is set).", null);
        }
        return new FetchResponse(0, new ConfigContainer(RemoteValues.read()));
    }

    // Status (0 fetched, 1 no change, 2 local storage used) and the fetched configs.
    public static class FetchResponse {
        public final int status;
        public final ConfigContainer fetchedConfigs;

        public FetchResponse(int status, ConfigContainer configs) {
            this.status = status;
            this.fetchedConfigs = configs;
        }
    }
}
