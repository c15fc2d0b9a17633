// Stand-in for the AppLovin SDK: AppLovinSdk (one instance; init calls back).
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// initializeSdk calls back on the main looper.
public class AppLovinSdk {
    public static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    // The provider is not kept.
    public void setMediationProvider(String provider) {
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSdkInitialized(new AppLovinSdkConfiguration());
                }
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
