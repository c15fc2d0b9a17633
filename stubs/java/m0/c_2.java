// Stand-in for MPAndroidChart: BarEntry (x position and bar value).
package m0;

public class c_2 {
    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
