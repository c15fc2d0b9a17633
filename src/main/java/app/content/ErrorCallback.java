/*
 * Translates each failure kind reported to ApiRequestManager.RequestListener into one
 * ResultCallback.onError call, carrying a fixed user-facing message and a retry flag.
 */
package app.content;

import app.network.ApiRequestManager;
import app.callback.ResultCallback;

public class ErrorCallback implements ApiRequestManager.RequestListener {
    public final ResultCallback listener;

    public ErrorCallback(ContentRepository contentRepository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int tag, ApiRequestManager.ErrorType type, String msg) {
        // The listener gets the fixed slow-channel text whatever msg holds, with retry false. This
        // is the same outcome as onNotFound and onMethodNotAllowed.
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onNoConnection(int tag) {
        // Only this case and onServerError always set retry true; onMessage takes retry from its
        // show argument.
        listener.onError("No internet connectivity", true);
    }

    @Override
    public void onNotFound(int tag) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onMethodNotAllowed(int tag) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
    }

    @Override
    public void onUnauthorized(int tag) {
        // An unauthorized response gets its own login message, and retry is false.
        listener.onError("Login exception : Please login !", false);
    }

    @Override
    public void onServerError(int tag) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
    }

    @Override
    public void onMessage(int tag, String msg, boolean show) {
        listener.onError("Seems like communication channels are slow.\nPlease try again in a while", show);
    }
}
