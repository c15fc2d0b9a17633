// Stand-in for the AppLovin MAX SDK: MaxAdFormat (the banner format).
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    // Height in dp.
    public final int height;

    public MaxAdFormat(int height) {
        this.height = height;
    }

    // The adaptive banner size in dp: the fixed banner height.
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(height);
    }
}
