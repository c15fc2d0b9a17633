/*
 * Sets each animation frame's value as the view's background color; the animator must produce
 * Integer values, for example through ValueAnimator.ofArgb, or the cast throws.
 */
package app.ui.util;

import android.animation.ValueAnimator;
import android.view.View;

public final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
