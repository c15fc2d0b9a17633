// Stand-in for the datatransport runtime internal type Logging (the log calls of TransportUtils).
package b1;

import android.util.Log;

import app.transport.TransportUtils;

public final class Logging {
    public static void d(String tag, String format, Object arg) {
        TransportUtils.logDebug(tag, format, arg);
    }

    public static void e(String tag, String message, Throwable error) {
        TransportUtils.logError(tag, message, error);
    }

    public static void d(String tag, String message) {
        Log.d(TransportUtils.tagFor(tag), message);
    }
}
