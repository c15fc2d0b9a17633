package app.matches;

import app.ads.BannerCallback;
import app.navigation.BackNavigator;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Routes back navigation and banner loading to the match details screen. The int constructor
 * argument is ignored.
 */
public final class MatchDetailsAdHandler implements BannerCallback, BackNavigator.Listener {
    public final MatchDetailsActivity activity;

    public MatchDetailsAdHandler(MatchDetailsActivity matchDetailsActivity, int i) {
        this.activity = matchDetailsActivity;
    }

	@Override
	public final void onNavigateBack() {
		// Back handling goes through the activity's static helper, not onBackPressed.
		MatchDetailsActivity.invokeSuperBackPressed(activity);
	}

    @Override
    public void onAdReady(MaxAdView ad) {
        // Keeps the loaded banner on the activity.
        activity.adView = ad;
    }
}
