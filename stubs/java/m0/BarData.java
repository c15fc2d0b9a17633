// Stand-in for MPAndroidChart: BarData (the data sets a bar chart draws).
package m0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {
    public final List<BarDataSet> sets;

    public BarData(BarDataSet... sets) {
        this.sets = new ArrayList<>(Arrays.asList(sets));
    }
}
