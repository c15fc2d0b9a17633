// Stand-in for MPAndroidChart: BarDataSet (entries, bar colours, value text colours and size).
package m0;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    public final List<BarEntry> entries;
    // Bar colours, used in turn.
    public List<Integer> a = new ArrayList<>();
    // Value text colours, used in turn.
    public List<Integer> b = new ArrayList<>();
    // Value text size in pixels.
    public float m = u0.Utils.convertDpToPixel(10f);

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        a.add(Color.rgb(140, 234, 255));
        b.add(Color.BLACK);
    }
}
