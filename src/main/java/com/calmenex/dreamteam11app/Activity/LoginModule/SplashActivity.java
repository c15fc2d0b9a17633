package com.calmenex.dreamteam11app.Activity.LoginModule;

import android.content.Context;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.billing.LocaleHolder;
import app.core.BaseApplication;
import app.match.refresh.MaintenanceCheckCallback;
import app.match.refresh.SplashHolder;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import java.util.ArrayList;
import java.util.List;

import l2.Tasks;

import w5.SetConfigSettingsCall;
import w5.FirebaseRemoteConfigSettings;
import w5.RemoteConfigComponent;

/**
 * Splash screen: sets the locale, records the device id, configures remote config, then runs a
 * maintenance check through navigateNext when online.
 */
public class SplashActivity extends BaseActivity {

    public FirebaseRemoteConfig remoteConfig;
    public TextView versionView;
    public List topics = new ArrayList<>();
    public static final int initialIndex = 0;
    /**
     * Fallback timer, armed by each check: when no successful fetch cancels it within 5000 ms
     * (a failed or stalled fetch), onFinish runs the check again. Ticks every 1000 ms do nothing.
     */
    public CountDownTimer splashTimer = new CountDownTimer(5000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            navigateNext();
        }

    };
    public ProgressBar progressBar;

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getSwipeRefreshId() {
        return 0;
    }

    @Override
    public void setUpViews() {
    }

    @Override
    public void handleClick(View v) {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init() {
        // Locale index 1 is used only when the stored language is "hi" in any case. Any other
        // value, including empty, selects index 0.
        LocaleHolder.setLocale(BaseApplication.supportedLocales.get(ApplicationClass.getPrefs().getLanguage().equalsIgnoreCase("hi") ? 1 : 0));
        getSupportActionBar().hide();
        progressBar = findViewById(R.id.Splash_pbDialog);
        progressBar.setProgress(40, true);
        versionView = findViewById(R.id.Splash_tvVersion);
        versionView.setText("v1.6");
        versionView.setVisibility(View.VISIBLE);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        // Remote config settings: values 5 and 1 applied on the config's executor
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.fetchTimeoutInSeconds = 5L;
        settingsBuilder.minimumFetchIntervalInSeconds = 1L;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        Tasks.call(remoteConfig.executor, new SetConfigSettingsCall(remoteConfig, configSettings));
        // The device id is written to prefs on every initialize, so prefs always hold the current
        // ANDROID_ID.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApplicationClass.getPrefs().setDeviceId(androidId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // navigateNext runs right after and re-arms this timer, so each resume leads to one
        // immediate check.
        splashTimer.start();
        navigateNext();
        // This runs on every resume, so repeated resumes add "sub190" again.
        topics.add("sub190");
        ApplicationClass.connectBilling(new SplashHolder(this));
    }

    /**
     * Cancels the timer first, so a pending onFinish cannot start a second check, then arms it
     * again for this check. When offline, only alertDialog is shown and no check is made; its
     * reload button runs the check again (onRetry).
     */
    public final void navigateNext() {
        splashTimer.cancel();
        if (NetworkReceiver.isConnected(context)) {
            splashTimer.start();
            progressBar.setVisibility(View.VISIBLE);
            versionView.setText("V1.6");
            remoteConfig.fetch().addOnCompleteListener(this, new MaintenanceCheckCallback(this, 0));
        } else {
            alertDialog.show();
        }
    }

    // The connectivity dialog's reload has initialized the screen again: run the check.
    @Override
    public void onRetry() {
        navigateNext();
    }

}
