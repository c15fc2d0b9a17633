/*
 * Second step of the match details load. It stores the fetched details model on the activity, then
 * requests the scoreboard for the same match id and hands the chain on to a scoreboard callback.
 * On error the chain stops with an empty details model in place.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;

import java.util.Objects;

import app.callback.ResultCallback;

public class MatchDetailsChainCallback implements ResultCallback {
    public final MatchInfoCallback parent;

    public MatchDetailsChainCallback(MatchInfoCallback matchInfoCallback) {
        this.parent = matchInfoCallback;
    }

    @Override
    public void onSuccess(Object result) {
        EntityMatchDetailsModel model = (EntityMatchDetailsModel) result;
        // parent.parent reaches the activity through the match-info callback and its token-load
        // parent.
        MatchDetailsActivity matchDetailsActivity = this.parent.parent.activity;
        Objects.requireNonNull(matchDetailsActivity);
        // A null result is replaced with an empty model, so the activity is never left with a null
        // details model here.
        matchDetailsActivity.matchDetailsModel = model == null ? new EntityMatchDetailsModel() : model;
        // The match id comes from the activity's match model, which the previous step has already
        // set.
        ApplicationClass.getRepository().loadScoreboard(this.parent.parent.activity.getMatchModel().getMatchId(), new ScoreboardChainCallback(this));
    }

    @Override
    public void onError(final String message, final boolean retry) {
        // Progress is hidden and the message shown before the empty model is stored; no scoreboard
        // request follows, so the chain ends here.
        this.parent.parent.activity.hideProgress();
        this.parent.parent.activity.showMessageWithFlag(message, retry);
        MatchDetailsActivity matchDetailsActivity = this.parent.parent.activity;
        EntityMatchDetailsModel matchDetailsModel = new EntityMatchDetailsModel();
        Objects.requireNonNull(matchDetailsActivity);
        matchDetailsActivity.matchDetailsModel = matchDetailsModel;
    }

    /**
     * A failure without a message does nothing at this step.
     */
    @Override
    public void onFailure(){

    }
}
