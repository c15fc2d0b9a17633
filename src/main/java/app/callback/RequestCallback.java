package app.callback;

/**
 * Result of a request that answers with a message: the message and the value, an error message
 * with a retry flag, or a logout.
 */
public interface RequestCallback<T> {
    void onSuccess(String message, T result);

    void onError(String message, boolean retry);

    void onLogout();
}
