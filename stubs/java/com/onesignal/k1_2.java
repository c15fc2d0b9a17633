// Stand-in for the OneSignal SDK: OneSignal (keeps the context, app id, init flag and handlers; no service).
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class k1_2 {
    public static Context context;
    public static String appId;
    // Notification-opened handler.
    public static NotificationOpenedHandler o;
    // Foreground (will-show) handler.
    public static ForegroundHandler n_3;
    // Init done: a context and an app id are set.
    public static boolean p;

    // initWithContext
    public static void A(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
        p = context != null && appId != null;
    }

    // setAppId
    public static void Q(String id) {
        appId = id;
        p = context != null && appId != null;
    }

    // setRequiresUserPrivacyConsent: not kept.
    public static void U(boolean value) {
    }

    // Log at an android.util.Log level (3 debug, 4 info, 6 error, 7 assert).
    public static void a(int level, String message, Throwable error) {
        int priority = level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level;
        Log.println(priority, "OneSignal", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    // Hands the pending opened notifications to the opened handler: with no push service none
    // are ever pending.
    public static void i() {
    }

    public interface NotificationOpenedHandler {
    }

    public interface ForegroundHandler {
    }
}
