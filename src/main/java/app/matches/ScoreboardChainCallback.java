/*
 * Third step of the match details load chain. It stores the fetched scoreboard on the activity and
 * requests the team squad for the scoreboard's match id. The activity is reached through three
 * parent links, back through the details and match-info callbacks to the token-load callback.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityScoreboardModel;

import app.callback.ResultCallback;

public class ScoreboardChainCallback implements ResultCallback {
    public final MatchDetailsChainCallback parent;

    public ScoreboardChainCallback(MatchDetailsChainCallback matchDetailsChainCallback) {
        this.parent = matchDetailsChainCallback;
    }

    @Override
    public void onSuccess(Object result) {
        EntityScoreboardModel scoreboard = (EntityScoreboardModel) result;
        this.parent.parent.parent.activity.setScoreboardModel(scoreboard);
        // The result must be non-null, since its match id drives the squad request. The squad
        // callback used is the one from the activity package, built from this chain object.
        ApplicationClass.getRepository().loadTeamSquad(scoreboard.getMatchId(), new com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.SquadLoadCallback(this));
    }

    @Override
    public void onError(final String message, final boolean retry) {
        this.parent.parent.parent.activity.hideProgress();
        // An empty scoreboard replaces the missing one before the message is shown; no squad
        // request follows.
        this.parent.parent.parent.activity.setScoreboardModel(new EntityScoreboardModel());
        this.parent.parent.parent.activity.showMessageWithFlag(message, retry);
    }

    @Override
    public void onFailure() {
        this.parent.parent.parent.activity.hideProgress();
    }
}
