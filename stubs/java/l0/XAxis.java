// Stand-in for MPAndroidChart: XAxis (label formatter, position, grid, granularity, label count, text size).
package l0;

import android.graphics.Color;

public class XAxis {
    // Label formatter; null draws the x values.
    public n0.IndexAxisValueFormatter e;
    // Position (int as the callers set it); labels are drawn below the bars.
    public int A;
    // Draw grid lines.
    public boolean q = true;
    // Granularity and whether it is on.
    public float n = 1f;
    public boolean o;
    // Label count, and whether it is forced.
    public int m = 6;
    public boolean r;
    // Label text size in pixels.
    public float c = u0.Utils.convertDpToPixel(10f);
    public int textColor = Color.BLACK;

    public String label(float x) {
        if (e != null) {
            return e.getFormattedValue(x);
        }
        return x == (int) x ? String.valueOf((int) x) : String.valueOf(x);
    }
}
