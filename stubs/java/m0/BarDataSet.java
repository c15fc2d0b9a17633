// Stand-in for MPAndroidChart: BarDataSet (entries, bar colours, value text colours and size).
package m0;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    public final List<BarEntry> entries;
    // Bar colours, used in turn.
    public List<Integer> colors = new ArrayList<>();
    // Value text colours, used in turn.
    public List<Integer> valueColors = new ArrayList<>();
    // Value text size in pixels.
    public float valueTextSize = u0.Utils.convertDpToPixel(10f);

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }
}
