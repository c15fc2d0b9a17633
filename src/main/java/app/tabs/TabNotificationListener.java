package app.tabs;

import android.content.Intent;

import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import com.onesignal.k1_2;

/**
 * The dashboard's OneSignal handlers. Kind 0 handles an opened notification by opening the
 * notification list; kind 1 shows a notification that arrives while the app is in front.
 */
public class TabNotificationListener implements k1_2.NotificationOpenedHandler, k1_2.ForegroundHandler {

    public final DashboardActivity activity;
    public final int kind;

    public TabNotificationListener(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void notificationOpened(k1_2.OpenedResult result) {
        BaseActivity.startActivityViaActivity(activity, new Intent(activity, NotificationOneSignalListActivity.class));
    }

    @Override
    public void notificationWillShowInForeground(k1_2.ForegroundEvent event) {
        event.complete(event.notification);
    }
}
