/*
 * Relays events for the team details screen. A finished ad leaves the screen through the static
 * goBack helper, a ready banner is stored on the activity, and a swipe-to-refresh gesture just
 * stops the refresh indicator.
 */
package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.PlayerAdapter;
import app.ads.AdManager.BannerCallback;
import app.callback.AdCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import com.applovin.mediation.ads.MaxAdView;

public final class TeamDetailsRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, AdCallback, PlayerAdapter.PlayerClickListener, BannerCallback {
    public final TeamDetailsActivity activity;

    public TeamDetailsRefreshHandler(TeamDetailsActivity teamDetailsActivity, int kind) {
        this.activity = teamDetailsActivity;
    }

	@Override
	public final void onAdFinished() {
		// Leaves through the static helper; onBackPressed would show the interstitial again.
		TeamDetailsActivity.goBack(activity);
	}

    @Override
    public void onAdReady(MaxAdView ad) {
        activity.adView = ad;
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded; the spinner is turned off at once so the gesture does not leave it
        // running.
        activity.swipeRefreshView.setRefreshing(false);
    }
}
