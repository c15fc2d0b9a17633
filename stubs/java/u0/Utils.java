// Stand-in for MPAndroidChart: Utils (dp to pixels).
package u0;

import android.content.res.Resources;

public final class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
