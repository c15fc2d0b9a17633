// Stand-in for the YouTube Android Player API: its argument checks.
package util;

public final class Checks {
    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
