// Stand-in for Google Analytics for Firebase measurement internals: config, logger, storage, screens and events (nothing kept).
package app.measurement;

import android.os.Bundle;
import android.util.Log;

public class MeasurementCore {
    public final Config config = new Config();
    public final Logger logger = new Logger();
    public final Storage storage = new Storage();
    public final Screens screens = new Screens();
    public final Events events = new Events();

    public Logger logger() {
        return logger;
    }

    public Storage storage() {
        return storage;
    }

    public Screens screens() {
        return screens;
    }

    public Events events() {
        return events;
    }

    // Feature flags and the deactivated switch.
    public static class Config {
        public boolean deactivated;

        // The flag's default; the app name argument is not used here.
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return flag.defaultValue;
        }

        public boolean isDeactivated() {
            return deactivated;
        }
    }

    public static class Logger {
        public final Channel debug = new Channel(Log.DEBUG);
    }

    public static class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, "FA", message);
        }
    }

    public static class Storage {
        public final BooleanSetting backgroundFlag = new BooleanSetting();
    }

    public static class BooleanSetting {
        // The value is not kept.
        public void set(boolean value) {
        }
    }

    public static class Screens {
        // The screen shown now, or null.
        public ScreenInfo currentScreen;

        public ScreenInfo current(boolean includeLast) {
            return currentScreen;
        }
    }

    public static class Events {
        // The event is not kept.
        public void logEvent(String origin, String name, long timestamp, Bundle params) {
        }
    }
}
