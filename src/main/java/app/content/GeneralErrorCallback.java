/*
 * Maps each request failure from ApiRequestManager to a single onError call on the wrapped
 * ResultCallback, using fixed texts rather than the server's message or status code. No-connection
 * and server errors always pass true, and onMessage passes its isWarning flag through. Every other
 * case passes false. Case by case, its handlers send the same text and flag as
 * FallbackErrorCallback.
 */
package app.content;

import app.network.ApiRequestManager;
import app.callback.ResultCallback;

public class GeneralErrorCallback implements ApiRequestManager.RequestListener {

    public final ResultCallback listener;

    public GeneralErrorCallback(ContentRepository repository, ResultCallback resultCallback) {
        listener = resultCallback;
    }

    @Override
    public void onNoConnection(int statusCode) {
        listener.onError("No internet connectivity", true);
    }

    @Override
    public void onUnauthorized(int statusCode) {
        listener.onError("Login exception : Please login !",false);
    }

    @Override
    public void onMethodNotAllowed(int statusCode) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onMessage(int statusCode, String message, boolean isWarning) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", isWarning);
    }

    @Override
    public void onNotFound(int statusCode) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onError(int statusCode, ApiRequestManager.ErrorType errorType, String message) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onServerError(int statusCode) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }
}
