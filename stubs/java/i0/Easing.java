// Stand-in for MPAndroidChart: Easing (Linear only).
package i0;

import android.animation.TimeInterpolator;

public final class Easing {
    /**
     * The only easing defined here; MPAndroidChart's Easing offers many more.
     */
    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public interface EasingFunction extends TimeInterpolator {
    }
}
