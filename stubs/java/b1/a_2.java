// Stand-in for the datatransport runtime internal type Logging, under its obfuscated name (the log calls of TransportUtils).
package b1;

import android.util.Log;

import app.transport.TransportUtils;

public final class a_2 {
    public static void c(String tag, String format, Object arg) {
        TransportUtils.logDebug(tag, format, arg);
    }

    public static void e(String tag, String message, Throwable error) {
        TransportUtils.logError(tag, message, error);
    }

    public static void g(String tag, String message) {
        Log.d(TransportUtils.tagFor(tag), message);
    }
}
