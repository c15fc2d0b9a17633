package com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails;

import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;

import app.callback.ResultCallback;
import app.matches.ScoreboardChainCallback;

/**
 * Last step of a callback chain. It stores the squad, hides progress and signals done on the
 * activity three parents up.
 */
public class SquadLoadCallback implements ResultCallback {
    public final ScoreboardChainCallback chain;

    public SquadLoadCallback(ScoreboardChainCallback chain) {
        this.chain = chain;
    }

    @Override
    public void onSuccess(final Object result) {
        chain.parent.parent.parent.activity.setSquadModel((EntitySquadModel) result);
        chain.parent.parent.parent.activity.hideProgress();
        chain.parent.parent.parent.done.onDone();
    }

    @Override
    public void onError(String error, boolean isApiCall) {
        // On error an empty squad replaces the old one and done is not signalled. On a failure
        // without a message the stored squad is left unchanged.
        chain.parent.parent.parent.activity.hideProgress();
        chain.parent.parent.parent.activity.setSquadModel(new EntitySquadModel());
        chain.parent.parent.parent.activity.showMessageWithFlag(error, isApiCall);
    }

    @Override
    public void onFailure() {
        chain.parent.parent.parent.activity.hideProgress();
    }
}
