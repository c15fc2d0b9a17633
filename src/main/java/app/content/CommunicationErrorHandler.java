/*
 * Turns each network failure reported by the request manager into a user-facing message on the
 * wrapped callback, ignoring the request id in from and any error details. Server errors and lost
 * connectivity pass true as the second onError argument, unauthorized access gets a login message,
 * and the other cases pass false.
 */
package app.content;

import app.network.ApiRequestManager;
import app.callback.ResultCallback;

/**
 * Used to provide error messages to the callback
 *
 * @see FallbackErrorHandler
 */
public class CommunicationErrorHandler implements ApiRequestManager.RequestListener {

    public final ResultCallback callback;

    @Override
    public void onNotFound(int from) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onServerError(int from) {
        // Unlike the not-found case, a server error sets the flag to true.
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }

    @Override
    public void onError(int from, ApiRequestManager.ErrorType errorType, String errorBody) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onNoConnection(int from) {
        callback.onError("No internet connectivity", true);
    }

    @Override
    public void onMessage(int from, String response, boolean showProgress) {
        // A plain server message is still reported as an error; its text is dropped and the
        // caller's showProgress decides the flag.
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", showProgress);
    }

    @Override
    public void onMethodNotAllowed(int from) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onUnauthorized(int from) {
        callback.onError("Login exception : Please login !", false);
    }

    public CommunicationErrorHandler(ContentRepository repository, ResultCallback callback) {
        this.callback = callback;
    }
}
