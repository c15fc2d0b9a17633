// Stand-in for the AppLovin SDK: AppLovinSdkUtils (dp conversion, sizes).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Only a height; AppLovin's Size also has a width.
     */
    public static class Size {
        public final int height;

        public Size(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
