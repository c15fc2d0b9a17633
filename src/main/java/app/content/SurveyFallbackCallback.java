/*
 * Delivers a survey response to a ResultCallback, replacing a missing or unusable survey with an
 * empty SurveyModel. The caller always gets onSuccess except on logout.
 */
package app.content;

import app.callback.ResultCallback;
import app.network.ApiRequestManager;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;

public class SurveyFallbackCallback implements ApiRequestManager.DataListener<SurveyModel> {
    public final ResultCallback callback;

    public SurveyFallbackCallback(ContentRepository contentRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, SurveyModel model) {
        // Example: a model whose survey id is 0 or -1 is treated the same as no model at all.
        if (model == null || model.getMatchSurveyId() <= 0) {
            callback.onSuccess(new SurveyModel());
        } else {
            callback.onSuccess(model);
        }
    }

    @Override
    public void onEmpty(int errorId) {
        callback.onSuccess(new SurveyModel());
    }

    @Override
    public void onLogout(int errorId) {
        callback.onFailure();
    }
}
