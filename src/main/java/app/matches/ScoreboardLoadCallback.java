package app.matches;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;

import java.util.Objects;

import app.callback.ResultCallback;

/**
 * Match details step: storing the scoreboard starts the squad fetch. The squad callback hides
 * progress and builds the fragments.
 */
public class ScoreboardLoadCallback implements ResultCallback {
    public final MatchDetailsActivity activity;
    public final int matchId;

    public ScoreboardLoadCallback(MatchDetailsActivity matchDetailsActivity, int i) {
        this.activity = matchDetailsActivity;
        this.matchId = i;
    }

    @Override
    public void onSuccess(Object obj) {
        EntityScoreboardModel scoreboard = (EntityScoreboardModel) obj;
        this.activity.setScoreboardModel(scoreboard);
        MatchDetailsActivity matchDetailsActivity = this.activity;
        int i = this.matchId;
        Objects.requireNonNull(matchDetailsActivity);
        // Progress stays visible here; SquadLoadCallback hides it once the squad arrives.
        ApplicationClass.getRepository().loadTeamSquad(i,new SquadLoadCallback(matchDetailsActivity));
    }

    @Override
    public void onError(final String str, final boolean z) {
        // On failure an empty scoreboard is stored so fragments can still be built. No squad fetch
        // follows.
        this.activity.hideProgress();
        this.activity.setScoreboardModel(new EntityScoreboardModel());
        this.activity.showMessageWithFlag(str, z);
        MatchDetailsActivity.setupFragments(this.activity);
    }

    @Override
    public void onFailure() {
        this.activity.hideProgress();
    }
}
