/*
 * Runs after the token request. On success it ignores the result and requests match info for the
 * activity's current match id, passing this object to MatchInfoCallback so later steps can reach
 * the activity and done. On error it hides progress and shows the message but stays on the screen.
 * A failure does nothing.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;

import app.callback.ResultCallback;
import app.matches.MatchInfoCallback;

public class TokenLoadCallback implements ResultCallback {
    public final MatchDetailsActivity activity;
    public final MatchDetailsActivity.DoneCallback done;

    public TokenLoadCallback(MatchDetailsActivity activity, MatchDetailsActivity.DoneCallback done) {
        this.activity = activity;
        this.done = done;
    }

    @Override
    public void onSuccess(Object result) {
        ApplicationClass.getRepository().loadMatchInfo(activity.getMatchModel().getMatchId(), new MatchInfoCallback(TokenLoadCallback.this));

    }

    @Override
    public void onError(String error, boolean isApiCall) {
        activity.hideProgress();
        activity.showMessageWithFlag(error, isApiCall);
    }

    @Override
    public void onFailure() {

    }
}
