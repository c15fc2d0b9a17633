/*
 * Callback with one hook for a finished flow and another for a delivered response holder.
 */
package app.billing;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onFinished();

    void onResult(@NonNull ResponseHolder result);
}
