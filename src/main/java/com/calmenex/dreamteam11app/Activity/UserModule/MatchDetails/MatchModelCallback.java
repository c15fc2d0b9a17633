/*
 * Handles the result of a match-model request. On success it stores the match on the activity,
 * putting an empty model in place of null, and requests the squad for that match id through
 * SquadRefreshCallback, which reads activity and done back from this object. On error it hides
 * progress, shows the message and leaves the screen. A failure without a message does nothing.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import app.callback.ResultCallback;

/** Stores the received match model and then loads its squad. */
public class MatchModelCallback implements ResultCallback {
    public final MatchDetailsActivity activity;
    public final MatchDetailsActivity.DoneCallback done;

    public MatchModelCallback(MatchDetailsActivity activity, MatchDetailsActivity.DoneCallback done) {
        this.activity = activity;
        this.done = done;
    }

    @Override
    public void onSuccess(Object result) {
        EntityMatchModel match = (EntityMatchModel) result;
        activity.matchModel = match != null ? match : new EntityMatchModel();
        ApplicationClass.getRepository().loadTeamSquad(activity.matchModel.getMatchId(), new SquadRefreshCallback(this));

    }

    @Override
    public void onError(String error, boolean isApiCall) {
        activity.hideProgress();
        activity.showMessageWithFlag(error, isApiCall);
        activity.onBackPressed();
    }

    @Override
    public void onFailure() {

    }
}
