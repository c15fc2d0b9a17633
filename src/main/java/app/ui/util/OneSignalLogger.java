/*
 * Forwards each LogSink method to OneSignal.log with a matching priority; info, error and debug
 * keep their own levels, and fatal maps to Log.ASSERT, the highest.
 */
package app.ui.util;

import android.util.Log;

import androidx.annotation.NonNull;

import com.onesignal.OneSignal;

/**
 * Passes no throwable; the levels are android.util.Log's.
 */
public class OneSignalLogger implements LogSink {
    @Override
    public void info(@NonNull String msg) {
        OneSignal.log(Log.INFO, msg, null);
    }

    @Override
    public void error(@NonNull String msg) {
        OneSignal.log(Log.ERROR, msg, null);
    }

    @Override
    public void debug(@NonNull String msg) {
        OneSignal.log(Log.DEBUG, msg, null);
    }

    @Override
    public void fatal(@NonNull String msg) {
        OneSignal.log(Log.ASSERT, msg, null);
    }
}
