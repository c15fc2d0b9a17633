// Stand-in for MPAndroidChart: Easing (a is linear).
package i0;

import android.animation.TimeInterpolator;

public final class b_2 {
    public static final c_2 a = new c_2() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    // EasingFunction
    public interface c_2 extends TimeInterpolator {
    }
}
