/*
 * Handles the result of the splash screen's remote-config fetch. On success it activates the
 * fetched values and resolves the maintenance flag and the latest app version, each from the
 * primary cache with the fallback cache behind it. It then cancels the splash timer and takes
 * exactly one path: a blocking maintenance dialog, a blocking update dialog, the language picker,
 * or a one-second delayed move to the dashboard. The same class is also the dialogs' dismiss
 * callback, and kind decides whether dismissal exits the app or calls openPlayStore.
 */
package app.match.refresh;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.DialogHelper;
import app.ads.DismissAndCallbackListener;
import app.core.BaseApplication;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.R;

import config.ConfigValueHandler;

import tasks.CompletionListener;
import tasks.TaskResult;

public final class MaintenanceCheckCallback implements CompletionListener, DialogHelper.DismissCallback {
    /**
     * The splash screen being checked; every dialog, timer and view touched here belongs to it.
     */
    public final SplashActivity activity;

    /**
     * Read only by runAction, where 1 exits and any other value calls openPlayStore; onComplete
     * creates kind 1 for the maintenance dialog and kind 2 for the update dialog.
     */
    public final int kind;

    public MaintenanceCheckCallback(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Kind 1 finishes the activity and then ends the whole process with System.exit(0). Every
     * other kind passes the app's package name to openPlayStore.
     */
    public void runAction() {
        switch (kind) {
            case 1:
                activity.finish();
                System.exit(0);
                break;
            default:
                activity.openPlayStore("com.calmenex.dreamteam11app");
        }
    }

    @Override
    public final void onComplete(TaskResult completedTask) {
        SplashActivity splash = this.activity;
        // An unsuccessful task changes nothing, and splashTimer is not cancelled, so it runs the
        // check again after 5 s.
        if (completedTask.isSuccessful()) {
            splash.remoteConfig.activate();
            ConfigValueHandler flagHandler = splash.remoteConfig.handler;
            // A null primary value, or one that matches neither boolean pattern, falls through to
            // the fallback cache.
            String primaryFlag = ConfigValueHandler.readString(flagHandler.primaryCache, "isAppUnderMaintaince");
            boolean underMaintenance;
            // primary values are read first, fallback values second
            resolveFlag:
            {
                if (primaryFlag != null) {
                    if (ConfigValueHandler.TRUE_PATTERN.matcher(primaryFlag).matches()) {
                        // Only a primary-cache hit calls onValueRead, passing everything readAll
                        // returns for the primary cache; fallback hits make no such call.
                        flagHandler.onValueRead("isAppUnderMaintaince", ConfigValueHandler.readAll(flagHandler.primaryCache));
                        underMaintenance = true;
                        break resolveFlag;
                    }
                    if (ConfigValueHandler.FALSE_PATTERN.matcher(primaryFlag).matches()) {
                        flagHandler.onValueRead("isAppUnderMaintaince", ConfigValueHandler.readAll(flagHandler.primaryCache));
                        underMaintenance = false;
                        break resolveFlag;
                    }
                }
                // Example: primary "maybe" matches neither pattern; a fallback of "true" then
                // gives true. A fallback of "maybe", or no fallback at all, gives false plus a
                // reportMissing call for a Boolean.
                String fallbackFlag = ConfigValueHandler.readString(flagHandler.fallbackCache, "isAppUnderMaintaince");
                if (fallbackFlag != null) {
                    if (ConfigValueHandler.TRUE_PATTERN.matcher(fallbackFlag).matches()) {
                        underMaintenance = true;
                    } else {
                        if (!ConfigValueHandler.FALSE_PATTERN.matcher(fallbackFlag).matches()) {
                            ConfigValueHandler.reportMissing("isAppUnderMaintaince", "Boolean");
                        }
                        underMaintenance = false;
                    }
                } else {
                    ConfigValueHandler.reportMissing("isAppUnderMaintaince", "Boolean");
                    underMaintenance = false;
                }
            }
            this.activity.remoteConfig.getString("maintenance_title_en");
            String maintenanceMessage = this.activity.remoteConfig.getString("maintenance_en");
            ConfigValueHandler versionHandler = this.activity.remoteConfig.handler;
            // AppVersion is resolved the same way: the primary value with an onValueRead call,
            // else the fallback value, else reportMissing and 0.
            Long primaryVersion = ConfigValueHandler.readLong(versionHandler.primaryCache, "AppVersion");
            // It is compared below as (int) latestVersion, which keeps only the low 32 bits. So 8
            // offers the update, 4294967297 becomes 1 and does not, and a missing value (0) never
            // does.
            long latestVersion;
            if (primaryVersion != null) {
                versionHandler.onValueRead("AppVersion", ConfigValueHandler.readAll(versionHandler.primaryCache));
                latestVersion = primaryVersion;
            } else {
                Long fallbackVersion = ConfigValueHandler.readLong(versionHandler.fallbackCache, "AppVersion");
                if (fallbackVersion != null) {
                    latestVersion = fallbackVersion;
                } else {
                    ConfigValueHandler.reportMissing("AppVersion", "Long");
                    latestVersion = 0L;
                }
            }
            // an AppVersion above 7 offers the update dialog
            boolean updateAvailable = 7 < (int) latestVersion;
            String updateTitle = this.activity.remoteConfig.getString("update_title_en");
            String updateMessage = this.activity.remoteConfig.getString("update_en");
            // Written on every successful fetch before any branch is taken, so this preference is
            // false whichever path follows.
            ApplicationClass.getPrefs().preferences().edit().putBoolean("JSONViewerDisplayStatuscom.google.androd.gns.appiad", false).apply();
            // Cancels the timer that would otherwise repeat the check, so a successful fetch is
            // acted on only once.
            splash.splashTimer.cancel();
            // Maintenance takes precedence: when the flag is true and AppVersion also exceeds 7,
            // only the maintenance dialog appears.
            if (underMaintenance) {
                splash.progressBar.setVisibility(View.GONE);
                Context context = splash.context;
                // Kind 1 makes runAction finish the activity and exit the process.
                MaintenanceCheckCallback dismissCallback = new MaintenanceCheckCallback(splash, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_under_maintance_layout, null, false);
                ImageView close = dialogView.findViewById(R.id.custom_underMaintance_iv_closeBtn);
                Button exit = dialogView.findViewById(R.id.custom_underMaintance_btn_Exit);
                TextView message = dialogView.findViewById(R.id.CustomMaintance_tvMsg);
                message.setText(maintenanceMessage);
                builder.setView(dialogView);
                // Not cancelable, so the Back button and taps outside the dialog do not dismiss
                // it.
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                // Both window settings are applied before show(): a transparent background, so
                // only the inflated layout is drawn, and the up-to-down animation style.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
                alertDialog.show();
                // Both views are bound through the shared click helper with the same arguments;
                // they differ only in the code passed to DismissAndCallbackListener.
                BaseApplication.getClickHelper().bindClick(exit, true, 3.0F, new DismissAndCallbackListener(alertDialog, dismissCallback, 2));
                BaseApplication.getClickHelper().bindClick(close, true, 3.0F, new DismissAndCallbackListener(alertDialog, dismissCallback, 3));
            } else if (updateAvailable) {
                splash.progressBar.setVisibility(View.GONE);
                Context context = splash.context;
                // Kind 2 makes runAction call openPlayStore instead of exiting.
                MaintenanceCheckCallback dismissCallback = new MaintenanceCheckCallback(splash, 2);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_update_layout, null, false);
                TextView title = dialogView.findViewById(R.id.CustomUpdate_tvTitle);
                TextView message = dialogView.findViewById(R.id.CustomUpdate_tvMsg);
                ImageView close = dialogView.findViewById(R.id.custom_underMaintance_iv_closeBtn);
                Button exit = dialogView.findViewById(R.id.CustomUpdate_btn_Exit);
                title.setText(updateTitle);
                message.setText(updateMessage);
                builder.setView(dialogView);
                builder.setCancelable(false);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
                alertDialog.show();
                BaseApplication.getClickHelper().bindClick(exit, true, 3.0F, new DismissAndCallbackListener(alertDialog, dismissCallback, 0));
                BaseApplication.getClickHelper().bindClick(close, true, 3.0F, new DismissAndCallbackListener(alertDialog, dismissCallback, 1));
            } else {
                // When no language is saved yet, the language dialog is shown with a
                // LanguageChoiceCallback for the splash screen; otherwise the splash screen moves
                // on after 1000 ms.
                if (ApplicationClass.getPrefs().getLanguage().isEmpty()) {
                    DialogHelper.showLanguageDialog(splash.activity, new LanguageChoiceCallback(splash));
                } else {
                    // ActionRunnable(splash) gets kind 0, which starts DashboardActivity and
                    // finishes the splash screen. new Handler() binds to the calling thread's
                    // Looper, so this must run on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new ActionRunnable(splash), 1000L);
                }

                // The version label is set only on this path, not when a dialog is shown.
                splash.versionView.setText("v1.6");
            }
        }

    }
}
