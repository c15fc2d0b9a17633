// Stand-in for Google Analytics for Firebase measurement internal feature flags.
package app.measurement;

public final class Flags {
    public static final Flag MARK_BACKGROUND = new Flag("mark_background", true);
    public static final Flag TRACK_ELAPSED_TIME = new Flag("track_elapsed_time", true);

    private Flags() {
    }

    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
