package app.notification;

import app.ads.AdManager;
import app.callback.AdCallback;

import com.applovin.mediation.ads.MaxAdView;
import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationListActivity;

/**
 * Banner and back callbacks of the notification list: a loaded banner is kept on the activity,
 * and once the interstitial is over the screen goes back. The int argument is ignored (0 banner, 1
 * back).
 */
public final class NotificationListAction implements AdManager.BannerCallback, AdCallback {
    public final NotificationListActivity activity;

    public NotificationListAction(NotificationListActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // Runs the default back navigation, skipping the screen's interstitial override.
        NotificationListActivity.callSuperOnBackPressed(activity);
    }

    @Override
    public void onAdReady(MaxAdView ad) {
        // Keeps the loaded banner so the screen can destroy it.
        activity.adView = ad;
    }
}
