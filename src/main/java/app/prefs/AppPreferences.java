package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CacheModel;
import com.google.gson.Gson;

import app.core.BaseApplication;

/**
 * The app's preferences: language, device id, subscription flag, ad click count, the session
 * token and the cached refresh settings. Every key is stored with the app's key suffix.
 */
public class AppPreferences {
    public static final String SUFFIX = "com.google.androd.gns.appiad";
    public static AppPreferences instance;
    // One key-value store under three names.
    public static final Store store = new Store();
    public static final Store storage = store;
    public static final Store preferences = store;

    // The context is not kept: every value lives in the application's preferences (Store).
    public AppPreferences(Context context) {
    }

    public SharedPreferences preferences() {
        return store.getSharedPreferences();
    }

    // "" until a language is chosen, then "en" or "hi".
    public String getLanguage() {
        return store.getString("Language");
    }

    public void setLanguage(String language) {
        store.putString("Language", language);
    }

    public boolean isHindi() {
        return getLanguage().equalsIgnoreCase("hi");
    }

    public boolean isHindiSelected() {
        return isHindi();
    }

    public boolean isHindiLanguage() {
        return isHindi();
    }

    public boolean isEnglish() {
        return !isHindi();
    }

    public boolean isEnglishSelected() {
        return isEnglish();
    }

    public void setDeviceId(String deviceId) {
        store.putString("DeviceId", deviceId);
    }

    public void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key + SUFFIX, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public boolean isPremiumUser() {
        return preferences().getBoolean("IsSubscriptionPurched" + SUFFIX, false);
    }

    public boolean isAdsDisabled() {
        return isPremiumUser();
    }

    public void setClickCount(int count) {
        preferences().edit().putInt("ClickCount" + SUFFIX, count).apply();
    }

    public String getToken() {
        return store.getString("Token");
    }

    // The refresh settings saved from the dashboard's cache part, or defaults before the first load.
    public CacheModel getSettings() {
        String json = store.getString("cacheModel");
        CacheModel model = json.isEmpty() ? null : new Gson().fromJson(json, CacheModel.class);
        return model == null ? new CacheModel() : model;
    }

    public CacheModel getRefreshSettings() {
        return getSettings();
    }

    public CacheModel getRefreshConfig() {
        return getSettings();
    }

    public CacheModel getConfig() {
        return getSettings();
    }

    public CacheModel getData() {
        return getSettings();
    }

    public CacheModel getNewsInfo() {
        return getSettings();
    }

    public CacheModel getRefreshState() {
        return getSettings();
    }

    // Ends the session: forgets the token and starts again from the splash screen.
    public void logout(Activity activity) {
        preferences().edit().remove("Token" + SUFFIX).apply();
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void handleRequestFailure(Activity activity) {
        logout(activity);
    }

    public void clearSession(Activity activity) {
        logout(activity);
    }

    // String values of the app's shared preferences; a missing value reads as "".
    public static class Store {
        public SharedPreferences getSharedPreferences() {
            return BaseApplication.instance.getSharedPreferences(BaseApplication.instance.getPackageName() + "_preferences",
                    Context.MODE_PRIVATE);
        }

        public String getString(String key) {
            return getSharedPreferences().getString(key + SUFFIX, "");
        }

        public String get(String key) {
            return getString(key);
        }

        public void putString(String key, String value) {
            getSharedPreferences().edit().putString(key + SUFFIX, value).apply();
        }

        public void put(String key, String value) {
            putString(key, value);
        }
    }
}
