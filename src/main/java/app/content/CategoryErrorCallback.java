package app.content;

import app.callback.ResultCallback;
import app.network.ApiRequestManager;

/**
 * Turns every request failure into a user-facing message and a retry flag on the wrapped callback.
 */
public class CategoryErrorCallback implements ApiRequestManager.RequestListener {
    public final ResultCallback callback;

    public CategoryErrorCallback(ContentRepository contentRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNotFound(int i) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    /**
     * Server errors and lost connectivity offer retry; not-found, failed and disallowed requests
     * do not.
     */
    @Override
    public void onServerError(int i) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }

    @Override
    public void onError(int i, ApiRequestManager.ErrorType errorType, String s) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onNoConnection(int i) {
        callback.onError("No internet connectivity", true);
    }

    /**
     * The server's own message text s is dropped; only its retry flag b is passed on.
     */
    @Override
    public void onMessage(int i, String s, boolean b) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", b);
    }

    @Override
    public void onMethodNotAllowed(int i) {
        callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    /**
     * Unauthorized responses ask the user to log in, without retry.
     */
    @Override
    public void onUnauthorized(int i) {
        callback.onError("Login exception : Please login !", false);
    }
}
