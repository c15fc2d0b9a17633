/*
 * Handles the match list screen's ad events and match taps. A tap on a live or completed match
 * shows progress and fetches its details first, and the fetch callback opens the details screen.
 * Any other tap opens the details screen at once with an empty details model. Ad completion leaves
 * through the static goBack helper, and a ready banner is stored on the activity.
 */
package app.matches;

import app.adapters.MatchAdapter;
import app.ads.AdManager.BannerCallback;
import app.callback.AdCallback;

import android.content.Context;
import android.content.Intent;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.applovin.mediation.ads.MaxAdView;
import com.safedk.android.utils.Logger;

import java.util.Objects;

public final class MatchListClickHandler implements BannerCallback, MatchAdapter.MatchClickListener, AdCallback {
    public final MatchListActivity activity;

    public MatchListClickHandler(MatchListActivity matchListActivity, int kind) {
        this.activity = matchListActivity;
    }


	@Override
	public final void onAdFinished() {
		MatchListActivity.goBack(activity);
	}


    @Override
    public void onMatchSelected(EntityMatchModel model) {
        MatchListActivity matchListActivity = this.activity;
        Objects.requireNonNull(matchListActivity);
        // Example: an upcoming match (neither live nor completed) or a null model takes the direct
        // path; a null model is passed on as the matchModel extra.
        if (model == null || !(model.isLive() || model.isCompleted())) {
			startActivityWithLogging(matchListActivity.context, new Intent(matchListActivity.context, MatchDetailsActivity.class).putExtra("matchDetailsModel", new EntityMatchDetailsModel()).putExtra("matchModel", model));
		} else {
            // Progress stays visible until the fetch callback hides it on error or failure.
            matchListActivity.showProgress();
            ApplicationClass.getRepository().loadMatchDetails(model.getMatchId(), new MatchOpenCallback(matchListActivity, model));
        }
    }

    @Override
    public void onAdReady(MaxAdView ad) {
        activity.adView = ad;
    }

	/**
	 * Writes a fixed debug log line, then starts the intent; a null intent is skipped after the
	 * log.
	 */
	public static void startActivityWithLogging(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}
}
