/*
 * Delivers a survey response to a ResultCallback, but a missing survey, or one whose id is not
 * positive, becomes a retryable error.
 */
package app.content;

import app.callback.ResultCallback;
import app.network.ApiRequestManager;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;

public class SurveyValidatingCallback implements ApiRequestManager.DataListener<SurveyModel> {
    public final ResultCallback callback;

    public SurveyValidatingCallback(ContentRepository contentRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, SurveyModel model) {
        if (model == null || model.getMatchSurveyId() <= 0) {
            callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
        } else {
            callback.onSuccess(model);
        }
    }

    /**
     * Unlike an invalid model, an empty response is not an error: it yields an empty SurveyModel
     * through onSuccess.
     */
    @Override
    public void onEmpty(int errorId) {
        callback.onSuccess(new SurveyModel());
    }

    @Override
    public void onLogout(int errorId) {
        callback.onFailure();
    }
}
