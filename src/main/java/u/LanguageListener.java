package u;

import android.content.Intent;

import app.ads.DialogHelper;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;

/**
 * The drawer's language dialog: once the choice is saved and applied, the app restarts from the
 * splash screen so every screen shows the new language.
 */
public class LanguageListener implements DialogHelper.LanguageCallback {

    public final DashboardActivity activity;

    public LanguageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLanguageChosen(String language) {
        BaseActivity.startActivityViaActivity(activity, new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
