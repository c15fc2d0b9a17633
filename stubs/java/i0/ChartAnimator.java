// Stand-in for MPAndroidChart: ChartAnimator (the phase the bars grow with; its listener redraws the chart).
package i0;

import android.animation.ValueAnimator;

public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener listener;
    public float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    // Found by name ("phaseY") by the caller's ObjectAnimator.
    public void setPhaseY(float phase) {
        phaseY = Math.max(0f, Math.min(1f, phase));
    }
}
