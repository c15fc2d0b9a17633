// Stand-in for MPAndroidChart: Utils (dp to pixels).
package u0;

import android.content.res.Resources;

public final class g_2 {
    // convertDpToPixel
    public static float d(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
