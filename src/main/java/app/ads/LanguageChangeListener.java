/*
 * Serves two separate roles chosen by constructor, and each role leaves the other's fields null.
 * As a click listener it dismisses the language dialog, derives "hi" or "en" from which marker is
 * visible, saves it, sets the default locale, updates the activity's resources and reports the
 * code to the callback. As a Continuation its then() checks the two stored installation tasks,
 * fetches config from the backend with the stored date, and returns a Task. A listener built for
 * one role throws NullPointerException if used in the other.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.session.ClickHelper;

import l2.Continuation;

/**
 * Change language flow. Depending on the constructor used, this also serves as the continuation
 * that starts a remote config fetch once the installation ID and auth token are available.
 */
public final class LanguageChangeListener implements ClickHelper.OnClickEnabledListener, Continuation {
    /**
     * These four fields are set only by the dialog constructor and are used only by
     * onClickEnabled.
     */
    public final AlertDialog dialog;
    public final Activity activity;
    public final ImageView hindiSelectedIcon;
    public final DialogHelper.LanguageCallback callback;
    /**
     * These four fields are set only by the fetch constructor and are used only by then().
     */
    public final com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler;
    public final l2.Task installationIdTask;
    public final l2.Task installationTokenTask;
    public final Date date;

    /**
     * Used by DialogHelper.showLanguageDialog for the confirm button.
     */
    public LanguageChangeListener(AlertDialog dialog, Activity activity, ImageView hindiSelectedIcon, DialogHelper.LanguageCallback callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.hindiSelectedIcon = hindiSelectedIcon;
        this.callback = callback;
        this.fetchHandler = null;
        this.installationIdTask = null;
        this.installationTokenTask = null;
        this.date = null;
    }

    public LanguageChangeListener(com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler, l2.Task installationIdTask, l2.Task installationTokenTask, Date date) {
        this.dialog = null;
        this.activity = null;
        this.hindiSelectedIcon = null;
        this.callback = null;
        this.fetchHandler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.installationTokenTask = installationTokenTask;
        this.date = date;
    }

    @Override
    public void onClickEnabled(View view) {
        dialog.dismiss();
        // The Hindi marker being visible means "hi". Anything else, including an invisible marker,
        // means "en". The chosen code is saved before any locale change.
        String language = (hindiSelectedIcon.getVisibility() == View.VISIBLE) ? "hi" : "en";
        ApplicationClass.getPrefs().setLanguage(language);
        // change locale accordingly
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // config gets the new locale before either branch below applies it, so both paths update
        // the resources with the chosen language.
        Configuration config = activity.getResources().getConfiguration();
        config.setLocale(locale);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The split is at API 24 (N). Level 25 and up apply the localized context's configuration;
        // 24 and below update the resources in place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Context localized = activity.createConfigurationContext(config);
            activity.getResources().updateConfiguration(localized.getResources().getConfiguration(), dm);
        } else {
            activity.getResources().updateConfiguration(config, dm);
        }
        // The code is derived again from the same marker. Nothing above changes its visibility, so
        // it matches the saved value.
        callback.onLanguageChosen((hindiSelectedIcon.getVisibility() == View.VISIBLE) ? "hi" : "en");
    }

    @Override
    public Object then(l2.Task task) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler handler = this.fetchHandler;
        // A listener made by the dialog constructor has a null handler and fails here before
        // touching either task.
        Objects.requireNonNull(handler);
        w5.FirebaseRemoteConfigClientException error;
        // The installation ID is checked first, so when both tasks failed the error reports the ID
        // failure and carries the ID task's exception.
        if (!installationIdTask.isSuccessful()) {
            error = new w5.FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException());
        } else {
            if (installationTokenTask.isSuccessful()) {
                String installationId = (String) installationIdTask.getResult();
                String token = ((com.google.firebase.installations.InstallationTokenResult) installationTokenTask.getResult()).getToken();
                try {
                    com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse response = handler.fetchFromBackend(installationId, token, date);
                    // A nonzero status returns the response as a finished Task. A zero status
                    // stores the fetched configs in the cache first and then continues on the
                    // handler's executor with the response.
                    return response.status != 0 ? l2.Tasks.forResult(response) : handler.fetchedConfigsCache.put(response.fetchedConfigs).onSuccessTask(handler.executor, new k.FetchResponseContinuation(response));
                } catch (w5.FirebaseRemoteConfigException fetchError) {
                    // A w5.FirebaseRemoteConfigException thrown by handler.fetchFromBackend is returned as a value through l2.Tasks.forException rather
                    // than propagated to the caller.
                    return l2.Tasks.forException(fetchError);
                }
            }
            // Reached only when the ID succeeded but the token task failed. The error wraps the
            // token task's exception.
            error = new w5.FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.getException());
        }
        return l2.Tasks.forException(error);
    }
}
