/*
 * Holds app-wide static values. The date format, time format and currency are copied from the
 * stored settings once, when the class is first initialized, so later changes to those settings do
 * not reach these fields.
 */
package app.ui;

import app.core.BaseApplication;
import prefs.PrefStore;

public class AppConstants {
    public static String currentDate = "";
    public static String currentTime = "";
    public static String currentCurrency = "";
    public static int connectivityIcon = 0;
    // Authorization value of the OneSignal REST API, from the api.oneSignalApiKey setting.
    public static String oneSignalApiKey = "Basic " + app.config.ApiConfig.oneSignalApiKey;

    static {
        // Runs on first use of the class, so BaseApplication.getInstance() must already return the
        // application; each of the three reads builds a fresh PrefStore.
        PrefStore prefStore = new PrefStore(BaseApplication.getInstance());
        currentDate = prefStore.getSettings().getDateFormat();
        prefStore = new PrefStore(BaseApplication.getInstance());
        currentTime = prefStore.getSettings().getTimeFormat();
        prefStore = new PrefStore(BaseApplication.getInstance());
        currentCurrency = prefStore.getSettings().getCurrency();
    }
}
