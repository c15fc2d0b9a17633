/*
 * Shows a banner and an interstitial ad through the MAX mediation SDK, and skips both when the
 * stored preferences say ads are disabled. showBannerAd styles the host layout, shows a loading
 * dialog, builds an adaptive banner and gives the dialog, callback and view to BannerAdListener,
 * which closes the dialog and reports the view. showInterstitialAd throttles by a timestamp kept
 * in AppPreferences. When it lets an ad through, it stores the time, starts loading and leaves the
 * callback to InterstitialAdListener. Otherwise it calls onAdFinished at once and raises a stored
 * click count. getInstance creates one shared instance lazily on first use.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.callback.AdCallback;
import app.prefs.AppPreferences;
import app.ui.ScreenMetrics;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Calendar;

public class AdManager {

    public static AdManager instance = null;

    public void showBannerAd(final Context context,
                             final boolean isFullSize,
                             final LinearLayout layout,
                             final BannerCallback callback) {
        // The context must be an Activity, or this cast throws ClassCastException.
        final Activity activity = (Activity) context;

        layout.setBackgroundColor(Color.BLACK);
        // The black background and five-dp padding are applied even when ads are disabled, so the
        // layout looks the same either way.
        int padding = ScreenMetrics.getInstance().dpToPx(5.0F, activity);
        layout.setPadding(padding, padding, padding, padding);

        if (!ApplicationClass.getPrefs().isAdsDisabled()) {

            // The dialog cannot be cancelled, so it stays up until BannerAdListener dismisses it
            // on load, display or failure.
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
            dialog.show();

            MaxAdView adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", activity);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The adaptive banner height comes in dp for this device and is converted to pixels so
            // the layout params get a pixel size.
            int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
            adView.setExtraParameter("adaptive_banner", "true");

            adView.setBackgroundColor(Color.BLACK);
            adView.setListener(new BannerAdListener(this, dialog, callback, adView));

            adView.loadAd();
            // The view is added right after loading starts; the callback later receives this same
            // view.
            layout.addView(adView);
            layout.setBackgroundColor(Color.BLACK);
        }
    }

    public void showInterstitialAd(final Activity activity,
                                   final AdCallback callback) {

        if (!ApplicationClass.getPrefs().isAdsDisabled()) {
            // The time is stored as a string; null or empty leaves lastTime at 0, so the first
            // call always passes the 30-second check.
            String timeInMillisStr = AppPreferences.preferences.getString("timeInMillis");
            long lastTime = 0L;
            if (!(timeInMillisStr == null ? "" : timeInMillisStr).isEmpty())
                lastTime = Long.parseLong(AppPreferences.preferences.getString("timeInMillis"));
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Show an interstitial at most once every 30 seconds
            if (currentTime - lastTime > 30000) {
                final MaxInterstitialAd interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
                // Starting an interstitial resets the click count that the no-ad path below
                // increments.
                ApplicationClass.getPrefs().setClickCount(0);
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setCancelable(false);
                dialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
                dialog.show();
                interstitialAd.setListener(new InterstitialAdListener(this, interstitialAd, dialog, callback));
                // The time is stored before loadAd, so a load that later fails still starts the
                // 30-second window. Example: stored 100000, call at 120000 gives 20000, which
                // skips the ad; a call at 130001 gives 30001 and shows one.
                AppPreferences.preferences.putString("timeInMillis", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                interstitialAd.loadAd();
                return;
            }
        }
        // In the no-ad path the callback runs synchronously, then the click count is read from its
        // raw key and stored back plus one.
        callback.onAdFinished();
        AppPreferences appPreferences = ApplicationClass.getPrefs();
        appPreferences.setClickCount(AppPreferences.preferences.getSharedPreferences().getInt("ClickCountcom.google.androd.gns.appiad", 0) + 1);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Receives the banner view once the listener reports it loaded or displayed.
     */
    public interface BannerCallback {
        void onAdReady(MaxAdView adView);
    }
}
