/*
 * First step of the match details load chain, reached from a token-load callback. It stores the
 * fetched match model on the activity and requests the details for that match id. It passes itself
 * to the next callback so later steps can reach the activity. An error ends the chain and leaves
 * the screen.
 */
package app.matches;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.TokenLoadCallback;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import java.util.Objects;

import app.callback.ResultCallback;

public class MatchInfoCallback implements ResultCallback {
    public final TokenLoadCallback parent;

    public MatchInfoCallback(TokenLoadCallback tokenLoadCallback) {
        this.parent = tokenLoadCallback;
    }

    @Override
    public void onSuccess(Object result) {
        EntityMatchModel matchModel = (EntityMatchModel) result;
        MatchDetailsActivity matchDetailsActivity = this.parent.activity;
        Objects.requireNonNull(matchDetailsActivity);
        // A null result becomes an empty match model, so getMatchModel().getMatchId() on the next
        // line has an object to read.
        matchDetailsActivity.matchModel = matchModel == null ? new EntityMatchModel() : matchModel;
        ApplicationClass.getRepository().loadMatchDetails(this.parent.activity.getMatchModel().getMatchId(), new MatchDetailsChainCallback(this));
    }

    @Override
    public void onError(final String message, final boolean retry) {
        this.parent.activity.hideProgress();
        this.parent.activity.showMessageWithFlag(message, retry);
        // After showing the message, the screen is closed through onBackPressed. Later steps stay
        // on the screen with empty models instead.
        this.parent.activity.onBackPressed();
    }

    @Override
    public void onFailure() {
    }
}
