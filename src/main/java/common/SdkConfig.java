package common;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * The ad SDK's start-up listener. Ads are requested by each screen through AdManager, so nothing
 * is loaded here once the SDK is ready.
 */
public class SdkConfig {
    public static final AppLovinSdk.SdkInitializationListener initCallback = new AppLovinSdk.SdkInitializationListener() {
        @Override
        public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        }
    };
}
