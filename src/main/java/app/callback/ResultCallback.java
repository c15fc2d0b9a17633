package app.callback;

/**
 * Result of a load: the value, an error message with a retry flag, or a failure without a message
 * (a logout or nothing to show).
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String message, boolean retry);

    void onFailure();
}
