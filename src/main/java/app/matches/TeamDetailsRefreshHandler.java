package app.matches;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.PlayerAdapter;
import app.ads.BannerCallback;
import app.navigation.BackNavigator;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Handles back, refresh and banner events for team details. The int constructor argument is
 * ignored.
 */
public final class TeamDetailsRefreshHandler implements SwipeRefreshLayout.OnRefreshListener, BackNavigator.Listener, PlayerAdapter.PlayerClickListener, BannerCallback {
    public final TeamDetailsActivity activity;

    public TeamDetailsRefreshHandler(TeamDetailsActivity teamDetailsActivity, int i) {
        this.activity = teamDetailsActivity;
    }

	@Override
	public final void onNavigateBack() {
		// Uses the activity's own onBackPressed rather than a static helper.
		activity.onBackPressed();
	}

    @Override
    public void onAdReady(MaxAdView ad) {
        activity.adView = ad;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only clears the spinner; no data is reloaded here.
        activity.swipeRefreshLayout2.setRefreshing(false);
    }
}
