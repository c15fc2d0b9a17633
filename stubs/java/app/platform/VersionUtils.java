// Stand-in for Google Play services internal type PlatformVersion: checks of the Android release.
package app.platform;

import android.os.Build;

public final class VersionUtils {
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
