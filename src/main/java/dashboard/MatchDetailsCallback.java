/*
 * Handles the request that opens a match's details screen. Success starts MatchDetailsActivity
 * with two extras, the fetched details and the list's match model. Failure or error hides the
 * dashboard's progress, and error also shows the message.
 */
package dashboard;

import android.content.Context;
import android.content.Intent;

import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.safedk.android.utils.Logger;

public class MatchDetailsCallback implements ResultCallback {

    public final EntityMatchModel matchModel;

    public final MatchListFragment owner;

    public MatchDetailsCallback(MatchListFragment owner, EntityMatchModel matchModel) {
        this.owner = owner;
        this.matchModel = matchModel;
    }

    @Override
    public void onFailure() {
        ((DashboardActivity) this.owner.context).hideProgress();
    }


    @Override
    public void onError(String errorMessage, boolean retry) {
        ((DashboardActivity) this.owner.context).hideProgress();
        this.owner.showMessageWithFlag(errorMessage, retry);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast to EntityMatchDetailsModel chooses which putExtra overload stores the result. A
        // result of any other type throws ClassCastException here.
        startActivity(this.owner.context, new Intent(owner.context, MatchDetailsActivity.class).putExtra("matchDetailsModel", (EntityMatchDetailsModel) object).putExtra("matchModel", this.matchModel));
    }


    /**
     * Logs a fixed debug line, then starts the intent from the given context. A null intent is
     * ignored after the log line is written.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
