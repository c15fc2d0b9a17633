/*
 * Relays ad events for the prediction details screen. When an ad finishes, the activity is left
 * through its static goBack helper, and a ready banner view is kept in the activity's adView
 * field.
 */
package app.matches;

import app.ads.AdManager.BannerCallback;
import app.callback.AdCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.PredictionDetailsActivity;
import com.applovin.mediation.ads.MaxAdView;

public final class PredictionAdHandler implements AdCallback, BannerCallback {
    public final PredictionDetailsActivity activity;

    public PredictionAdHandler(PredictionDetailsActivity predictionDetailsActivity, int kind) {
        this.activity = predictionDetailsActivity;
    }

	@Override
	public final void onAdFinished() {
		PredictionDetailsActivity.goBack(activity);
	}

    @Override
    public void onAdReady(MaxAdView ad) {
        activity.adView = ad;
    }
}
