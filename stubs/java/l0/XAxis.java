// Stand-in for MPAndroidChart: XAxis (label formatter, position, grid, granularity, label count, text size).
package l0;

import android.graphics.Color;

public class XAxis {
    // Label formatter; null draws the x values.
    public n0.IndexAxisValueFormatter axisValueFormatter;
    // Position (int as the callers set it); labels are drawn below the bars.
    public int position;
    // Draw grid lines.
    public boolean drawGridLines = true;
    // Granularity and whether it is on.
    public float granularity = 1f;
    public boolean granularityEnabled;
    // Label count, and whether it is forced.
    public int labelCount = 6;
    public boolean forceLabels;
    // Label text size in pixels.
    public float textSize = u0.Utils.convertDpToPixel(10f);
    public int textColor = Color.BLACK;

    public String label(float x) {
        if (axisValueFormatter != null) {
            return axisValueFormatter.getFormattedValue(x);
        }
        return x == (int) x ? String.valueOf((int) x) : String.valueOf(x);
    }
}
