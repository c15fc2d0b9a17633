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
    public void onSuccess(Object obj) {
        EntitySquadModel squad = (EntitySquadModel) obj;
        this.activity.setSquadModel(squad);
        this.activity.hideProgress();
        MatchDetailsActivity.setupFragments(this.activity);
    }

    @Override
    public void onError(final String str, final boolean z) {
        // On failure an empty squad is stored, so fragment setup still runs with non-null data.
        this.activity.hideProgress();
        this.activity.setSquadModel(new EntitySquadModel());
        this.activity.showMessageWithFlag(str, z);
        MatchDetailsActivity.setupFragments(this.activity);
    }

    @Override
    public void onFailure() {
        this.activity.hideProgress();
    }
}
