package prefs;

import android.content.Context;

import com.google.gson.Gson;
import com.torletor.core_android_framework.Models.DefaultFormatModel;

import app.prefs.AppPreferences;

/**
 * Reads the saved format settings (date, time and currency formats) from the app's preferences.
 */
public class PrefStore {
    // The context is not kept: the settings are read from the application's preferences.
    public PrefStore(Context context) {
    }

    // The settings saved under "DefaultFormatModel", or empty settings before any are saved.
    public DefaultFormatModel getSettings() {
        String json = AppPreferences.store.getString("DefaultFormatModel");
        DefaultFormatModel model = json.isEmpty() ? null : new Gson().fromJson(json, DefaultFormatModel.class);
        return model == null ? new DefaultFormatModel() : model;
    }
}
