/*
 * Handles the result of a match details load: success hides progress and opens
 * MatchDetailsActivity with both the fetched details and the match it was built with; errors and
 * failures only hide progress, with errors also showing their message.
 */
package dashboard;

import android.content.Context;
import android.content.Intent;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.safedk.android.utils.Logger;

import app.callback.ResultCallback;

public class MatchClickAction implements ResultCallback {
    public final DashboardHomeFragment home;
    public final EntityMatchModel match;

    public MatchClickAction(DashboardHomeFragment fragment, EntityMatchModel model) {
        home = fragment;
        match = model;
    }

    @Override
    public void onSuccess(Object object) {
        // The result is cast to EntityMatchDetailsModel, so any other result type fails with a
        // ClassCastException.
        EntityMatchDetailsModel matchDetailsModel = (EntityMatchDetailsModel) object;
        ((DashboardActivity)home.context).hideProgress();
        startContextActivity(home.context,
                new Intent(home.context, MatchDetailsActivity.class)
                        .putExtra("matchDetailsModel", matchDetailsModel)
                        .putExtra("matchModel",match));
    }

    @Override
    public void onError(String message, boolean redirect) {
        ((DashboardActivity)home.context).hideProgress();

        // The redirect flag is handed to showMessageWithFlag unchanged.
        home.showMessageWithFlag(message, redirect);
    }

    @Override
    public void onFailure() {
        ((DashboardActivity)home.context).hideProgress();
    }

    /**
     * Starts from a plain Context, logging a fixed trace line first and dropping a null intent.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
