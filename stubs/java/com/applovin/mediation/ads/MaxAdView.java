// Stand-in for the AppLovin MAX SDK: MaxAdView (a banner showing a plain "Ad" placeholder).
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;

// Loading shows a TextView reading "Ad" and reports onAdLoaded on the main looper.
public class MaxAdView extends FrameLayout {
    public MaxAdViewAdListener listener;
    public TextView placeholder;
    public boolean destroyed;

    // The ad unit id is not kept.
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    // Extra parameters are not kept.
    public void setExtraParameter(String key, String value) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    // Shows the placeholder and tells the listener onAdLoaded (posted on the main looper).
    public void loadAd() {
        if (destroyed) {
            return;
        }
        if (placeholder == null) {
            placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdLoaded(new StandInAd());
                }
            }
        });
    }

    // Stops reporting; the view stays where it is.
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
