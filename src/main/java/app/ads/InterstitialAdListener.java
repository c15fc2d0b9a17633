/*
 * Takes one interstitial from load to close. It shows the ad as soon as it has loaded and is
 * ready, and closes the loading dialog when the ad appears. It calls onAdFinished when the ad is
 * hidden or when loading or display fails, so the caller carries on with or without an ad.
 */
package app.ads;

import android.app.ProgressDialog;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.callback.AdCallback;

public class InterstitialAdListener implements MaxAdListener {

    public final MaxInterstitialAd interstitialAd;
    public final ProgressDialog dialog;
    public final AdCallback callback;

    public InterstitialAdListener(final AdManager adManager,
                                  final MaxInterstitialAd interstitialAd,
                                  final ProgressDialog dialog,
                                  final AdCallback callback) {
        this.interstitialAd = interstitialAd;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("interstitialAds", "Ads Loaded.");
        // Show the ad if necessary
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("interstitialAds", "Ads Displayed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("interstitialAds", "Ads Hidden");
        // The dialog was normally closed in onAdDisplayed already; the swallowed exception makes
        // this second dismiss harmless.
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        // This is the normal path after the user closes the ad.
        callback.onAdFinished();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("interstitialAds", "Ads Clicked");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("interstitialAds", "Ads Load Failed.");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        // Failure paths still call onAdFinished so the flow that asked for the ad continues.
        callback.onAdFinished();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("interstitialAds", "Ads Display failed");
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
        callback.onAdFinished();
    }
}
