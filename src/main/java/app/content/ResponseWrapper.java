package app.content;

import app.callback.RequestCallback;
import app.network.ApiRequestManager;
import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;

/**
 * Carries the listener of a feedback request; FeedbackResponseHandler reads AppFeedback from the
 * type argument and hands the outcome to listener.
 */
public class ResponseWrapper implements ApiRequestManager.ResultCallback<AppFeedback> {
    public final RequestCallback<AppFeedback> listener;

    public ResponseWrapper(RequestCallback<AppFeedback> listener) {
        this.listener = listener;
    }
}
