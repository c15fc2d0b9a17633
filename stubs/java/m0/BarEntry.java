// Stand-in for MPAndroidChart: BarEntry (x position and bar value).
package m0;

public class BarEntry {
    public final float x;
    public final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
