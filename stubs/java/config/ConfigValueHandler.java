// Stand-in for Firebase Remote Config: ConfigGetParameterHandler (reads values from the caches).
package config;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.regex.Pattern;

public class ConfigValueHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    // Activated values, read first.
    public final ConfigCacheClient primaryCache;
    // Default values, read when the primary has none.
    public final ConfigCacheClient fallbackCache;

    public ConfigValueHandler(ConfigCacheClient primaryCache, ConfigCacheClient fallbackCache) {
        this.primaryCache = primaryCache;
        this.fallbackCache = fallbackCache;
    }

    // The value of key in the cache, or null.
    public static String readString(ConfigCacheClient cache, String key) {
        ConfigContainer container = readAll(cache);
        return container == null ? null : container.configs.get(key);
    }

    // The value of key as a long, or null when absent or not a number.
    public static Long readLong(ConfigCacheClient cache, String key) {
        String value = readString(cache, key);
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static ConfigContainer readAll(ConfigCacheClient cache) {
        return cache == null ? null : cache.get();
    }

    public static void reportMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    // Told when an activated value is read; nothing listens here.
    public void onValueRead(String key, ConfigContainer container) {
    }

    // Primary, then fallback, then "".
    public String getString(String key) {
        String value = readString(primaryCache, key);
        if (value != null) {
            onValueRead(key, readAll(primaryCache));
            return value;
        }
        value = readString(fallbackCache, key);
        if (value != null) {
            return value;
        }
        reportMissing(key, "String");
        return "";
    }
}
