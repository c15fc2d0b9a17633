// Stand-in for the AppLovin MAX SDK: MaxAdFormat (banner and interstitial).
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);

    public final String label;
    public final int width;
    public final int height;

    public MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    // The adaptive banner size in dp: the screen width and the fixed banner height.
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        int widthDp = Math.round(context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().density);
        return new AppLovinSdkUtils.Size(widthDp, height);
    }
}
