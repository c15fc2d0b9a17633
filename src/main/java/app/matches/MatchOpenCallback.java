/*
 * Receives the details fetch started by a tap on a live or completed match in the list. On success
 * it opens the details screen with the fetched details and the tapped match as extras. On error it
 * hides progress and shows the message; on failure it only hides progress.
 */
package app.matches;

import android.content.Context;
import android.content.Intent;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.safedk.android.utils.Logger;

import app.callback.ResultCallback;

public class MatchOpenCallback implements ResultCallback {
    /**
     * The tapped match, kept so it can travel alongside the fetched details.
     */
    public final EntityMatchModel matchModel;
    public final MatchListActivity activity;

    public MatchOpenCallback(MatchListActivity matchListActivity, EntityMatchModel entityMatchModel) {
        this.activity = matchListActivity;
        this.matchModel = entityMatchModel;
    }

    @Override
    public void onSuccess(Object result) {
        EntityMatchDetailsModel matchDetails = (EntityMatchDetailsModel) result;
        // The result is cast without a null check, so a null details model is passed on as the
        // extra.
        startActivityWithLogging(this.activity.context, new Intent(this.activity.context, MatchDetailsActivity.class).putExtra("matchDetailsModel", matchDetails).putExtra("matchModel", this.matchModel));
    }

    @Override
    public void onError(final String message, final boolean retry) {
        this.activity.hideProgress();
        this.activity.showMessageWithFlag(message, retry);
    }

    @Override
    public void onFailure() {
        this.activity.hideProgress();
    }

	/**
	 * Logs a fixed debug line and starts the intent only when it is non-null; the log is written
	 * either way.
	 */
	public static void startActivityWithLogging(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent != null)
		{
			context.startActivity(intent);
		}
	}
}
