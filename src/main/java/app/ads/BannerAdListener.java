/*
 * Handles banner events by logging each one, closing the loading dialog when the banner loads,
 * displays or fails, and passing the banner view to the callback on load and on display. On a
 * failure the callback is not called, so the caller never receives a view for that banner.
 */
package app.ads;

import android.app.ProgressDialog;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

public class BannerAdListener implements MaxAdViewAdListener {

    public final ProgressDialog dialog;
    public final AdManager.BannerCallback callback;
    public final MaxAdView adView;

    public BannerAdListener(final AdManager adManager,
                            final ProgressDialog dialog,
                            final AdManager.BannerCallback callback,
                            final MaxAdView adView) {
        this.dialog = dialog;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d("bannerAds", "Ads Expanded");
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d("bannerAds", "Ads Collapsed");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("bannerAds", "Ads Loaded");
        try {
            // Any exception from dismiss is swallowed, so a dialog whose window is already gone
            // cannot stop the callback below from running.
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onAdReady(adView);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("bannerAds", "Ads Displayed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        // The callback runs here as well as in onAdLoaded, so onAdReady can be called more than
        // once for the same banner.
        callback.onAdReady(adView);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("bannerAds", "Ads Hidden");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("bannerAds", "Ads Clicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("bannerAds", "Error: " + error.getMessage());
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("bannerAds", "Error: " + error.getMessage());
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
