// Stand-in for Google Analytics for Firebase measurement internal feature flags.
package app.measurement;

public final class Flags {
    public static final Flag MARK_BACKGROUND = new Flag(true);
    public static final Flag TRACK_ELAPSED_TIME = new Flag(true);

    public static final class Flag {
        public final boolean defaultValue;

        public Flag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
