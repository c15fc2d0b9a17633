/*
 * Loads the squad after a scoreboard fetch that is not part of the chained load; the match id is
 * given at construction rather than read from the result. Success stores the scoreboard and
 * requests the squad with a SquadLoadCallback for the same activity. An error stores an empty
 * scoreboard, shows the message and builds the fragments anyway.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;

import java.util.Objects;

import app.callback.ResultCallback;

public class ScoreboardLoadCallback implements ResultCallback {
    public final MatchDetailsActivity activity;
    public final int matchId;

    public ScoreboardLoadCallback(MatchDetailsActivity matchDetailsActivity, int matchId) {
        this.activity = matchDetailsActivity;
        this.matchId = matchId;
    }

    @Override
    public void onSuccess(Object result) {
        EntityScoreboardModel scoreboard = (EntityScoreboardModel) result;
        this.activity.setScoreboardModel(scoreboard);
        MatchDetailsActivity matchDetailsActivity = this.activity;
        Objects.requireNonNull(matchDetailsActivity);
        // Uses the stored matchId, so the squad request does not depend on the id inside the
        // scoreboard result.
        ApplicationClass.getRepository().loadTeamSquad(this.matchId,new SquadLoadCallback(matchDetailsActivity));
    }

    @Override
    public void onError(final String message, final boolean retry) {
        this.activity.hideProgress();
        this.activity.setScoreboardModel(new EntityScoreboardModel());
        this.activity.showMessageWithFlag(message, retry);
        // The fragments are set up here because no squad step will run to do it.
        MatchDetailsActivity.setupFragments(this.activity);
    }

    @Override
    public void onFailure() {
        this.activity.hideProgress();
    }
}
