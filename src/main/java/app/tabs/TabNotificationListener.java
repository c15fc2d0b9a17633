package app.tabs;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.onesignal.OneSignal;

/**
 * The dashboard's OneSignal handlers: kind 0 for an opened notification, kind 1 for one that
 * arrives while the app is in front. The SDK delivers no notification here (no push service), so
 * neither the activity nor the kind is kept.
 */
public class TabNotificationListener implements OneSignal.NotificationOpenedHandler, OneSignal.ForegroundHandler {

    public TabNotificationListener(DashboardActivity activity, int kind) {
    }
}
