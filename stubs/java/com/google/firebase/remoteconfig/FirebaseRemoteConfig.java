// Stand-in for Firebase Remote Config: FirebaseRemoteConfig (values from system properties).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.RemoteValues;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;

import config.ConfigValueHandler;
import l2.Task;
import l2.Tasks;

// The values are served by internal.RemoteValues; a fetch completes on the main looper.
public class FirebaseRemoteConfig extends FirebaseRemoteConfigBase {
    public final ConfigValueHandler handler;
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        super(new ConfigCacheClient(new ConfigContainer(RemoteValues.defaults())));
        this.handler = new ConfigValueHandler(activatedConfigsCache, defaultConfigsCache);
        this.fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, new ConfigMetadataClient(context == null ? null
                : context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE)));
    }

    // Completes on the main looper, with the values served at that moment put in the
    // fetched cache (activate makes them current).
    public Task fetch() {
        final Task task = new Task();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    ConfigFetchHandler.FetchResponse response = fetchHandler.fetchFromBackend("stand-in-installation", "stand-in-token", new Date());
                    fetchedConfigsCache.put(response.fetchedConfigs);
                    task.setResult(null);
                } catch (w5.FirebaseRemoteConfigException e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }

    // Makes the fetched values current; the task says whether anything was activated.
    public Task activate() {
        ConfigContainer fetched = fetchedConfigsCache.get();
        if (fetched == null || fetched == activatedConfigsCache.get()) {
            return Tasks.forResult(Boolean.FALSE);
        }
        activatedConfigsCache.put(fetched);
        return Tasks.forResult(Boolean.TRUE);
    }

    public String getString(String key) {
        return handler.getString(key);
    }
}
