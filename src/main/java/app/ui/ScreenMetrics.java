package app.ui;

import android.content.Context;

/**
 * The app's one screen-metrics helper. getInstance() always returns the same instance.
 */
public class ScreenMetrics {
    public static final ScreenMetrics instance = new ScreenMetrics();

    public static ScreenMetrics getInstance() {
        return instance;
    }

    // Converts density-independent pixels to pixels for the given context's display.
    public int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
