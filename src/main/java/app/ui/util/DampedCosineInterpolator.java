/*
 * Maps progress t to 1 − e^(−t/damping)·cos(frequency·t), which starts at 0 and oscillates while
 * settling toward 1. With damping 1 and frequency 10, t = 1 gives 1 + 0.368·0.839 ≈ 1.31, an
 * overshoot.
 */
package app.ui.util;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    public double damping = 1;
    public double frequency = 10;

    public DampedCosineInterpolator(double damping, double frequency) {
        this.damping = damping;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        double exponentialDecay = -1 * Math.pow(Math.E, -input / damping);
        return (float) (1 + exponentialDecay * Math.cos(frequency * input));
    }
}
