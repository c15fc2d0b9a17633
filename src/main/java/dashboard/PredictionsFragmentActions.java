package dashboard;

import app.adapters.MatchPredictionAdapter;
import app.ads.AdManager;
import app.callback.AdCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Serves PredictionsFragment as the prediction list's click listener (kind 0; the row click reads
 * fragment from it), banner callback (kind 1) and interstitial callback (kind 2, back to Home).
 */
public final class PredictionsFragmentActions implements MatchPredictionAdapter.OnMatchClickListener,
        AdManager.BannerCallback, AdCallback {

    public final PredictionsFragment fragment;

    public PredictionsFragmentActions(PredictionsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onAdReady(MaxAdView ad) {
        fragment.adView = ad;
    }

    @Override
    public void onAdFinished() {
        // After the interstitial the dashboard returns to bottom tab 0.
        ((DashboardActivity) fragment.context).selectBottomNavItem(0);
    }
}
