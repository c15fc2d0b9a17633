/*
 * Exercises SplashActivity's start paths: a returning user reaching the Dashboard, maintenance and
 * update dialogs driven by remoteconfig system properties, the first-run language choice, and the
 * offline dialog with its reload. Each test builds the splash, then waits either on the
 * started-activity queue or on the latest showing dialog. Where the splash must stop, extra
 * seconds of looper time are run and the queue must stay empty.
 */
package start;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Locale;

import app.prefs.AppPreferences;
import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    // The remote config stand-in reads these; they outlive a test in the JVM.
    @Before
    @After
    public void clearRemoteConfig() {
        System.clearProperty("remoteconfig.isAppUnderMaintaince");
        System.clearProperty("remoteconfig.AppVersion");
    }

    /**
     * Takes and removes the next started intent, or returns null when none is queued.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent waitForStarted() {
        // The one-element array keeps the intent the lambda took; since taking removes it, a
        // second call would return a later one or null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    // The latest dialog, once one holding the given view is showing.
    static Dialog waitForDialogWith(int viewId) {
        // The dialog must be showing and hold the view, so a closed or different dialog does not
        // end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    // A returning user (language saved, no maintenance, current version) lands on the Dashboard.
    @Test
    public void splashOpensDashboard() {
        AppPreferences.store.putString("Language", "en");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    // Under maintenance the app stops at the maintenance dialog with the remote message.
    @Test
    public void maintenanceStopsAtDialog() {
        // Set before the splash is built, so the check on start reads it.
        System.setProperty("remoteconfig.isAppUnderMaintaince", "true");
        AppPreferences.store.putString("Language", "en");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = waitForDialogWith(R.id.custom_underMaintance_btn_Exit);
        assertEquals("The app is under maintenance. Please try again later.",
                ((TextView) dialog.findViewById(R.id.CustomMaintance_tvMsg)).getText().toString());
        // Two seconds of looper time let any delayed navigation run; none may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted());
    }

    // A newer AppVersion shows the update dialog, whose button opens the store listing.
    @Test
    public void updateDialogOpensStore() {
        System.setProperty("remoteconfig.AppVersion", "8");
        AppPreferences.store.putString("Language", "en");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = waitForDialogWith(R.id.CustomUpdate_btn_Exit);
        dialog.findViewById(R.id.CustomUpdate_btn_Exit).performClick();
        Intent next = waitForStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The store link carries the app's package id.
        assertEquals("market://details?id=com.calmenex.dreamteam11app", next.getDataString());
        // The click also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    // First run: the language dialog; picking Hindi saves and applies it, then the Dashboard opens.
    @Test
    public void firstRunChoosesLanguage() {
        // Unlike the other tests here, no Language is put first, and the language dialog is
        // expected.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = waitForDialogWith(R.id.CustomDialogLanguage_tvBtnConfirm);
        // Nothing starts while the dialog waits for confirmation.
        assertNull(nextStarted());
        dialog.findViewById(R.id.CustomDialogLanguage_ivIconHin).performClick();
        dialog.findViewById(R.id.CustomDialogLanguage_tvBtnConfirm).performClick();
        Intent next = waitForStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hi", AppPreferences.store.getString("Language"));
        // Both the JVM default locale and the application's resource configuration must have
        // switched to Hindi.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("hi", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    // Offline: the connectivity dialog and no check; back online, its reload runs the check.
    @Test
    public void offlineReloadRunsCheck() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connected state can be restored before the reload.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        AppPreferences.store.putString("Language", "en");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = waitForDialogWith(R.id.custom_internetCConnectivityDialog_iv_BtnReload);
        // Six seconds of looper time with nothing started show that the check does not run while
        // offline, even after delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted());
        shadowOf(cm).setActiveNetworkInfo(connected);
        // The reload runs the check once connectivity is back, and the Dashboard then opens.
        dialog.findViewById(R.id.custom_internetCConnectivityDialog_iv_BtnReload).performClick();
        Intent next = waitForStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
