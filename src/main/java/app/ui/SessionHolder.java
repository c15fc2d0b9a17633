package app.ui;

import android.content.Context;

/**
 * The app's one screen-metrics helper. getInstance() always returns the same instance.
 */
public class SessionHolder {
    public static final SessionHolder instance = new SessionHolder();

    public static SessionHolder getInstance() {
        return instance;
    }

    // Converts density-independent pixels to pixels for the given context's display.
    public int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
