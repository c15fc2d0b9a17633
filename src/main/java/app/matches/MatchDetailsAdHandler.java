/*
 * Relays ad events for the match details screen. A finished ad sends the activity back through its
 * static goBack helper, and a ready banner view is stored in the activity's adView field.
 */
package app.matches;

import app.ads.AdManager.BannerCallback;
import app.callback.AdCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.applovin.mediation.ads.MaxAdView;

public final class MatchDetailsAdHandler implements BannerCallback, AdCallback {
    public final MatchDetailsActivity activity;

    public MatchDetailsAdHandler(MatchDetailsActivity matchDetailsActivity, int kind) {
        this.activity = matchDetailsActivity;
    }

	@Override
	public final void onAdFinished() {
		MatchDetailsActivity.goBack(activity);
	}

    @Override
    public void onAdReady(MaxAdView ad) {
        activity.adView = ad;
    }
}
