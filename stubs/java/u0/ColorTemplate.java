// Stand-in for MPAndroidChart: ColorTemplate (a plain palette).
package u0;

import android.graphics.Color;

public final class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(46, 204, 113), Color.rgb(241, 196, 15), Color.rgb(231, 76, 60), Color.rgb(52, 152, 219)
    };
}
