/*
 * Last step of the load: it stores the squad model, hides progress and builds the activity's
 * fragments. An error substitutes an empty squad and still builds the fragments, while a failure
 * only hides progress.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;

import app.callback.ResultCallback;

public class SquadLoadCallback implements ResultCallback {
    public final MatchDetailsActivity activity;

    public SquadLoadCallback(MatchDetailsActivity matchDetailsActivity) {
        this.activity = matchDetailsActivity;
    }

    @Override
    public void onSuccess(Object result) {
        EntitySquadModel squad = (EntitySquadModel) result;
        this.activity.setSquadModel(squad);
        this.activity.hideProgress();
        // setupFragments runs after the squad is stored, so the fragments are created once the
        // model is in place.
        MatchDetailsActivity.setupFragments(this.activity);
    }

    @Override
    public void onError(final String message, final boolean retry) {
        this.activity.hideProgress();
        this.activity.setSquadModel(new EntitySquadModel());
        this.activity.showMessageWithFlag(message, retry);
        MatchDetailsActivity.setupFragments(this.activity);
    }

    @Override
    public void onFailure() {
        this.activity.hideProgress();
    }
}
