/*
 * Receives the stored match list and splits it by status for the match list screen, reaching that
 * screen through the activity held by the listener. The listener must be a
 * MatchListActivity.ListenerImpl or the casts fail. Errors hide progress and show the message, and
 * onFailure does nothing. On success all four match lists on the activity are replaced before
 * updateMatchList redraws it.
 */
package app.content;

import app.callback.ResultCallback;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity.ListenerImpl;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

public class MatchListCallback implements ResultCallback {

    public final SportsApiClient.ListListener listener;

    @Override
    public void onFailure() {

    }

    @Override
    public void onError(String msg, boolean showProgress) {
        ((MatchListActivity.ListenerImpl) listener).activity.hideProgress();
        ((MatchListActivity.ListenerImpl) listener).activity.showMessageWithFlag(msg, showProgress);
    }

    @Override
    public void onSuccess(Object object) {
        // A null result is treated as an empty list, which gives four empty lists.
        ArrayList<EntityMatchModel> storedMatches = (ArrayList<EntityMatchModel>) object;

        ArrayList<EntityMatchModel> alMatches = new ArrayList<>();
        ArrayList<EntityMatchModel> alLiveMatches = new ArrayList<>();
        ArrayList<EntityMatchModel> alUpcomingMatches = new ArrayList<>();
        ArrayList<EntityMatchModel> alCompletedMatches = new ArrayList<>();
        alMatches.addAll(storedMatches == null ? new ArrayList<>() : storedMatches);
        if (storedMatches != null && storedMatches.size() > 0) {
            // Checks run in order: live, then upcoming, then completed or cancelled/abandoned.
            // Each match therefore lands in at most one status list, and a match that passes none
            // of the checks appears only in the full list. For example, a match reporting both
            // live and completed goes to live only.
            for (EntityMatchModel matchModel : storedMatches) {
                if (matchModel.isLive()) {
                    alLiveMatches.add(matchModel);
                } else if (matchModel.isUpcoming()) {
                    alUpcomingMatches.add(matchModel);
                } else if (matchModel.isCompleted() || matchModel.isCancelledOrAbandoned()) {
                    alCompletedMatches.add(matchModel);
                }
            }
        }
        ((ListenerImpl) listener).activity.hideProgress();
        ((MatchListActivity.ListenerImpl) listener).activity.allMatches = alMatches;
        ((MatchListActivity.ListenerImpl) listener).activity.liveMatches = alLiveMatches;
        ((MatchListActivity.ListenerImpl) listener).activity.upcomingMatches = alUpcomingMatches;
        ((MatchListActivity.ListenerImpl) listener).activity.completedMatches = alCompletedMatches;
        // Runs after all four fields are set, so the refresh reads the new lists rather than the
        // previous ones.
        MatchListActivity.updateMatchList(((MatchListActivity.ListenerImpl) listener).activity);
    }

    public MatchListCallback(SportsApiClient client, SportsApiClient.ListListener listener) {
        this.listener = listener;
    }
}
