/*
 * Runnable that updates the match details progress message for one load stage. Stage 0 shows the
 * featching_live_feed text, 1 shows featching_commentry, and any other value, negative ones
 * included, shows featchinhg_score_card.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.R;

public final class MatchDetailsLoadingTask implements Runnable {
    public final MatchDetailsActivity activity;
    public final int stage;

    public MatchDetailsLoadingTask(MatchDetailsActivity matchDetailsActivity, int stage) {
        this.stage = stage;
        this.activity = matchDetailsActivity;
    }

	@Override
	public final void run() {
		// The stage is fixed in the constructor, so one task instance always posts the same text.
		switch (stage) {
        case 0:
			activity.updateProgressMessage(activity.context.getString(R.string.featching_live_feed));
		break;
		case 1:
			activity.updateProgressMessage(activity.context.getString(R.string.featching_commentry));
		break;
		default:
			activity.updateProgressMessage(activity.context.getString(R.string.featchinhg_score_card));
		}
	}
}
