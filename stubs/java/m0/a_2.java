// Stand-in for MPAndroidChart: BarData (the data sets a bar chart draws).
package m0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2 {
    public final List<b_2> sets;

    public a_2(b_2... sets) {
        this.sets = new ArrayList<>(Arrays.asList(sets));
    }
}
