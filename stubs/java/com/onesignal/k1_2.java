// Stand-in for the OneSignal SDK: OneSignal (keeps the context, app id, flags and handlers; no service).
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class k1_2 {
    public static Context context;
    public static String appId;
    // Set by U(boolean).
    public static boolean requiresUserPrivacyConsent;
    // Notification-opened handler.
    public static NotificationOpenedHandler o;
    // Foreground (will-show) handler.
    public static ForegroundHandler n_3;
    // Init done: a context and an app id are set.
    public static boolean p;
    // Opened notifications waiting for the opened handler.
    public static final List<OpenedResult> pendingOpened = new ArrayList<>();

    private k1_2() {
    }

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

    public static void U(boolean value) {
        requiresUserPrivacyConsent = value;
    }

    // Log at an android.util.Log level (3 debug, 4 info, 6 error, 7 assert).
    public static void a(int level, String message, Throwable error) {
        int priority = level < Log.VERBOSE || level > Log.ASSERT ? Log.INFO : level;
        Log.println(priority, "OneSignal", error == null ? message : message + "\n" + Log.getStackTraceString(error));
    }

    // Hands the pending opened notifications to the opened handler.
    public static void i() {
        if (o == null) {
            return;
        }
        List<OpenedResult> copy;
        synchronized (pendingOpened) {
            copy = new ArrayList<>(pendingOpened);
            pendingOpened.clear();
        }
        for (OpenedResult result : copy) {
            o.notificationOpened(result);
        }
    }

    // Test hook: a notification opened by the user; goes to the handler now, or when one is set.
    public static void openNotification(OpenedResult result) {
        synchronized (pendingOpened) {
            pendingOpened.add(result);
        }
        if (p) {
            i();
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OpenedResult result);
    }

    public interface ForegroundHandler {
        void notificationWillShowInForeground(ForegroundEvent event);
    }

    // A received notification.
    public static class Notification {
        public String notificationId;
        public String title;
        public String body;
        public JSONObject additionalData;

        public Notification(String notificationId, String title, String body, JSONObject additionalData) {
            this.notificationId = notificationId;
            this.title = title;
            this.body = body;
            this.additionalData = additionalData;
        }
    }

    // What the opened handler receives.
    public static class OpenedResult {
        public final Notification notification;
        public final String actionId;

        public OpenedResult(Notification notification, String actionId) {
            this.notification = notification;
            this.actionId = actionId;
        }
    }

    // What the foreground handler receives; complete(...) says whether to show it.
    public static class ForegroundEvent {
        public final Notification notification;
        public Notification shown;
        public boolean completed;

        public ForegroundEvent(Notification notification) {
            this.notification = notification;
        }

        // Pass the notification to show it, null to drop it.
        public void complete(Notification toShow) {
            shown = toShow;
            completed = true;
        }
    }
}
