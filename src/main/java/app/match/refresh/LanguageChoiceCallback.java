package app.match.refresh;

import android.os.Handler;
import android.os.Looper;

import app.ads.DialogHelper;
import app.billing.LocaleHolder;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;

/**
 * First-run language choice on the splash: the language is already saved by the dialog; this
 * applies its locale and then opens the dashboard (ActionRunnable kind 0).
 */
public final class LanguageChoiceCallback implements DialogHelper.LanguageCallback {
    public final SplashActivity activity;

    public LanguageChoiceCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageChosen(String language) {
        // Index 1 is Hindi, any other choice English.
        LocaleHolder.setLocale(BaseApplication.supportedLocales.get(language.equalsIgnoreCase("hi") ? 1 : 0));
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(activity));
    }
}
