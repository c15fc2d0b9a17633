// Stand-in for the OneSignal SDK: OneSignal (keeps the context, app id, init flag and handlers; no service).
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public static Context context;
    public static String appId;
    // Notification-opened handler.
    public static NotificationOpenedHandler notificationOpenedHandler;
    // Foreground (will-show) handler.
    public static ForegroundHandler foregroundHandler;
    // Init done: a context and an app id are set.
    public static boolean initDone;

    public static void initWithContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
        initDone = context != null && appId != null;
    }

    public static void setAppId(String id) {
        appId = id;
        initDone = context != null && appId != null;
    }

    // Not kept.
    public static void setRequiresUserPrivacyConsent(boolean value) {
    }

    // Log at an android.util.Log level (3 debug, 4 info, 6 error, 7 assert).
    public static void log(int level, String message, Throwable error) {
        int priority = level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level;
        Log.println(priority, "OneSignal", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    // Hands the pending opened notifications to the opened handler: with no push service none
    // are ever pending.
    public static void deliverOpenedNotifications() {
    }

    public interface NotificationOpenedHandler {
    }

    public interface ForegroundHandler {
    }
}
