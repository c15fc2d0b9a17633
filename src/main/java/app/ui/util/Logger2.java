/*
 * Declares a leveled log call that takes an optional throwable, plus a plain message call.
 */
package app.ui.util;

public interface Logger2 {
    void log(int level, String message, Throwable throwable);
    void message(String message);
}
