// Stand-in for the AppLovin SDK: AppLovinPrivacySettings (the flag is not kept).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {
    }
}
