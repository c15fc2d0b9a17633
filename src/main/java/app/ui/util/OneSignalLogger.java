package app.ui.util;

import androidx.annotation.NonNull;

import com.onesignal.OneSignal;

/**
 * Passes no throwable; levels 3, 4, 6 and 7 equal the android.util.Log DEBUG, INFO, ERROR and
 * ASSERT values.
 */
public class OneSignalLogger implements LogSink {
    @Override
    public void info(@NonNull String msg) {
        OneSignal.log(4, msg, null);
    }

    @Override
    public void error(@NonNull String msg) {
        OneSignal.log(6, msg, null);
    }

    @Override
    public void debug(@NonNull String msg) {
        OneSignal.log(3, msg, null);
    }

    @Override
    public void fatal(@NonNull String msg) {
        OneSignal.log(7, msg, null);
    }
}
