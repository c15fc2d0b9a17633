/*
 * Turns every failure from the request manager into one onError call on the wrapped
 * ResultCallback, with a fixed message and a retry flag. Server errors and lost connectivity allow
 * a retry, and unauthorized requests get a login prompt. All other cases share the slow-channel
 * text with retry off.
 */
package app.content;

import app.callback.ResultCallback;
import app.network.ApiRequestManager;

public class SurveyErrorCallback implements ApiRequestManager.RequestListener {
    public final ResultCallback callback;

    public SurveyErrorCallback(ContentRepository contentRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNotFound(int requestId) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onServerError(int requestId) {
        // Only this case and lost connectivity set the retry flag without depending on what the
        // server sent.
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }

    @Override
    public void onError(int requestId, ApiRequestManager.ErrorType errorType, String message) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onNoConnection(int requestId) {
        callback.onError("No internet connectivity", true);
    }

    /**
     * The server's message text is dropped; isWarning is passed on as the retry flag.
     */
    @Override
    public void onMessage(int requestId, String message, boolean isWarning) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", isWarning);
    }

    @Override
    public void onMethodNotAllowed(int requestId) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onUnauthorized(int requestId) {
        callback.onError("Login exception : Please login !", false);
    }
}
