package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.prefs.AppPreferences;
import app.session.ClickHelper;

/**
 * Base of the app's Application: keeps the running instance, the click binder, the supported
 * languages and the debug helpers.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    // 0 = English, 1 = Hindi.
    public static List<Locale> supportedLocales = Arrays.asList(new Locale("en"), new Locale("hi"));
    public static final ClickHelper clickHelper = new ClickHelper();
    public Context context;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static ClickHelper getClickHelper() {
        return clickHelper;
    }

    public static PrefHelper getPrefHelper() {
        return new PrefHelper();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCreate() {
        instance = this;
        context = this;
        super.onCreate();
    }

    // Debug switches: debug mode follows the build's debuggable flag.
    public static class PrefHelper {
        public boolean isDebugMode() {
            return (instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        public SharedPreferences getPreferences() {
            return AppPreferences.store.getSharedPreferences();
        }

        // Whether each API request first shows the JSON viewer (off unless switched on).
        public boolean isJsonViewerShown() {
            return getPreferences().getBoolean("JSONViewerDisplayStatus" + AppPreferences.SUFFIX, false);
        }
    }
}
