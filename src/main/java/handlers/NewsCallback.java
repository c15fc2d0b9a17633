package handlers;

import app.ads.AdManager;
import app.callback.AdCallback;

import com.applovin.mediation.ads.MaxAdView;
import com.calmenex.dreamteam11app.Activity.UserModule.NewsDetailsActivity;

/**
 * Banner and back callbacks of the news details screen: a loaded banner is kept on the activity,
 * and once the interstitial is over the screen goes back. The int argument is ignored (0 back, 1
 * banner).
 */
public final class NewsCallback implements AdManager.BannerCallback, AdCallback {
    public final NewsDetailsActivity activity;

    public NewsCallback(NewsDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        // Runs the default back navigation, skipping the screen's interstitial override.
        NewsDetailsActivity.closeScreen(activity);
    }

    @Override
    public void onAdReady(MaxAdView ad) {
        // Keeps the loaded banner so the screen can destroy it.
        activity.adView = ad;
    }
}
