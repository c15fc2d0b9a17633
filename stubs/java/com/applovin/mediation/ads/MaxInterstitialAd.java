// Stand-in for the AppLovin MAX SDK: MaxInterstitialAd (always ready; shown and hidden at once).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.StandInAd;

// Loading reports onAdLoaded on the main looper; showAd reports displayed, then hidden, so the app goes on.
public class MaxInterstitialAd {
    public MaxAdListener listener;
    public boolean ready;

    // The ad unit id and the activity are not kept.
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(new StandInAd());
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        StandInAd ad = new StandInAd();
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
