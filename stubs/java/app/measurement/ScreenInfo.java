// Stand-in for Google Analytics for Firebase measurement internal screen record.
package app.measurement;

import android.os.Bundle;

public class ScreenInfo {
    public String name;
    public String className;
    public long id;

    // Puts the screen's name, class and id into the bundle; a null screen adds nothing.
    public static void putInto(ScreenInfo screen, Bundle bundle, boolean overwrite) {
        if (screen == null || bundle == null) {
            return;
        }
        if (overwrite || !bundle.containsKey("_sn")) {
            if (screen.name != null) {
                bundle.putString("_sn", screen.name);
            }
            if (screen.className != null) {
                bundle.putString("_sc", screen.className);
            }
            bundle.putLong("_si", screen.id);
        }
    }
}
