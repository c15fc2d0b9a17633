/*
 * Runnable that updates the match list progress message. Stage 0 shows the featching_data text and
 * every other stage shows polulating_data, both read through the context's resources.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.R;

public final class MatchListLoadingTask implements Runnable {
    public final MatchListActivity activity;
    public final int stage;

    public MatchListLoadingTask(MatchListActivity matchListActivity, int stage) {
        this.stage = stage;
        this.activity = matchListActivity;
    }

	@Override
	public final void run() {
		switch (stage) {
        case 0:
			activity.updateProgressMessage(activity.context.getResources().getString(R.string.featching_data));
		break;
		default:
			activity.updateProgressMessage(activity.context.getResources().getString(R.string.polulating_data));
		}
	}
}
