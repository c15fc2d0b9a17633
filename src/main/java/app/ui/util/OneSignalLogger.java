package app.ui.util;

import androidx.annotation.NonNull;

import com.onesignal.k1_2;

/**
 * Passes no throwable; levels 3, 4, 6 and 7 equal the android.util.Log DEBUG, INFO, ERROR and
 * ASSERT values.
 */
public class OneSignalLogger implements LogSink {
    @Override
    public void info(@NonNull String msg) {
        k1_2.a(4, msg, null);
    }

    @Override
    public void error(@NonNull String msg) {
        k1_2.a(6, msg, null);
    }

    @Override
    public void debug(@NonNull String msg) {
        k1_2.a(3, msg, null);
    }

    @Override
    public void fatal(@NonNull String msg) {
        k1_2.a(7, msg, null);
    }
}
