package app.matches;

import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.R;

/**
 * Sets the progress text for list loading. Stage 0 shows the fetching text; any other stage shows
 * the populating text.
 */
public final class MatchListLoadingTask implements Runnable {
    public final MatchListActivity activity;
    public final int stage;

    public MatchListLoadingTask(MatchListActivity matchListActivity, int i) {
        this.stage = i;
        this.activity = matchListActivity;
    }

	@Override
	public final void run() {
		switch (stage) {
        case 0:
			BaseActivity baseActivity = activity;
			int i = MatchListActivity.DEFAULT_TAB_INDEX;
			baseActivity.updateProgressMessage(baseActivity.context.getResources().getString(R.string.featching_data));
		break;
		default:
			baseActivity = activity;
			i = MatchListActivity.DEFAULT_TAB_INDEX;
			baseActivity.updateProgressMessage(baseActivity.context.getResources().getString(R.string.polulating_data));
		}
	}
}
