package app.encoding2;

import androidx.annotation.Nullable;

/**
 * A callback that receives an error.
 */
public interface ErrorCallback {

    /**
     * Called with the error.
     *
     * @param cause the cause (may be {@code null}).
     */
    void onError(@Nullable Exception cause);
}
