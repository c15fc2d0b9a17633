/*
 * Handles the result of a survey request for a live match. On success it records the live match id
 * as answered in preferences and opens the prediction dialog with the returned survey. On error it
 * clears progress and shows the message.
 */
package dashboard;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;

import app.ads.DialogHelper;
import app.callback.ResultCallback;
import app.prefs.AppPreferences;

public class LiveMatchSurveyCallback implements ResultCallback {

    public final SurveyModel liveSurveyModel;

    public final MatchListFragment owner;

    public LiveMatchSurveyCallback(MatchListFragment owner, SurveyModel surveyModel) {
        this.owner = owner;
        this.liveSurveyModel = surveyModel;
    }

    @Override
    public void onFailure() {
    }


    @Override
    public void onError(String errorMessage, boolean retry) {
        // Progress is hidden before the message is shown, since onFailure does nothing.
        this.owner.hideProgress();
        this.owner.showMessageWithFlag(errorMessage, retry);
    }

    @Override
    public void onSuccess(Object object) {
        SurveyModel surveyModel = (SurveyModel) object;
        this.owner.hideProgress();
        AppPreferences prefs = ApplicationClass.getPrefs();
        String matchId = "" + this.liveSurveyModel.getLiveMatchId();
        String matchIdsList = prefs.storage.getString("matchIdsList");
        // Appends to a comma-separated list: an empty value "" becomes "57", and "42" becomes
        // "42,57". An id that is already present is appended again.
        matchIdsList = matchIdsList.isEmpty() ? matchId : matchIdsList + "," + matchId;
        prefs.storage.putString("matchIdsList", matchIdsList);
        DialogHelper.showMatchPredictionDialog(this.owner.activity, surveyModel);
    }
}
