package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.BaseApplication;

/**
 * Reads values from a named preferences file of the app.
 */
public class SharedPrefsStore {
    public static final String defaultFileName = "OneSignal";

    // The stored string, or defaultValue when the key (or the app) is absent.
    public static String getString(String fileName, String key, String defaultValue) {
        if (BaseApplication.instance == null) {
            return defaultValue;
        }
        SharedPreferences preferences = BaseApplication.instance.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
