/*
 * Finishes the squad step that MatchModelCallback starts, reaching the activity and the done
 * signal through parent. Success stores the squad, hides progress and signals done. An error
 * stores an empty squad and shows the message without signalling done. A failure without a message
 * only hides progress.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;

import app.callback.ResultCallback;

public class SquadRefreshCallback implements ResultCallback {
    public final MatchModelCallback parent;

    public SquadRefreshCallback(MatchModelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(final Object result) {
        parent.activity.setSquadModel((EntitySquadModel) result);
        parent.activity.hideProgress();
        parent.done.onDone();
    }

    @Override
    public void onError(String error, boolean isApiCall) {
        parent.activity.hideProgress();
        parent.activity.setSquadModel(new EntitySquadModel());
        parent.activity.showMessageWithFlag(error, isApiCall);
    }

    @Override
    public void onFailure() {
        parent.activity.hideProgress();
    }
}
