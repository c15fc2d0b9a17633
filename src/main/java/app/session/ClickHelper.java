/*
 * Sets up view clicks with an optional double-tap guard and a shrink-while-pressed effect. Every
 * overload hands off to the four-argument setClickListener, and a scale of 0 means no press
 * effect. Each call keeps its own last-click time, held in an array that only that view's listener
 * can reach.
 */
package app.session;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Binds clicks to views. With the flag set, a second click within half a second of the last one is
 * ignored (no double taps); the optional scale is the percentage by which the view shrinks while it
 * is pressed.
 */
public class ClickHelper {

    public interface OnClickEnabledListener {
        void onClickEnabled(View view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setClickListener(View view, boolean enabled, float scale, OnClickEnabledListener listener) {
        if (view == null) {
            return;
        }
        // Starting at Long.MIN_VALUE / 2 makes the first click always pass. Starting at
        // Long.MIN_VALUE instead, now minus it would overflow to a negative number, which is below
        // 500, so the first tap would be dropped.
        long[] lastClick = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            // A blocked click does not update lastClick, so the 500 ms window is counted from the
            // last accepted click. For example, with clicks at 1000, 1300 and 1600 ms, only the
            // 1000 and 1600 ones reach the listener.
            if (enabled && now - lastClick[0] < 500) {
                return;
            }
            lastClick[0] = now;
            listener.onClickEnabled(v);
        });
        if (scale > 0) {
            // For example, a scale of 10 shrinks the view to 0.9 of its size while it is pressed.
            float pressed = 1f - scale / 100f;
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(pressed);
                    v.setScaleY(pressed);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                }
                // Returning false leaves the touch unconsumed, so the view still gets its click
                // and the listener above still runs.
                return false;
            });
        }
    }

    public void setClickListener(View view, boolean enabled, OnClickEnabledListener listener) {
        setClickListener(view, enabled, 0f, listener);
    }

    public void bindClick(View view, boolean enabled, float scale, OnClickEnabledListener listener) {
        setClickListener(view, enabled, scale, listener);
    }

    public void enableAndDisableClick(View view, boolean enabled, float scale, OnClickEnabledListener listener) {
        setClickListener(view, enabled, scale, listener);
    }

    public void attachScaledClick(View view, boolean enabled, float scale, OnClickEnabledListener listener) {
        setClickListener(view, enabled, scale, listener);
    }

    public void attachClick(View view, boolean enabled, OnClickEnabledListener listener) {
        setClickListener(view, enabled, 0f, listener);
    }

    public void styleIcon(View view, boolean enabled, float scale, OnClickEnabledListener listener) {
        setClickListener(view, enabled, scale, listener);
    }

    public void setOnClickEnabledListener(View view, boolean enabled, OnClickEnabledListener listener) {
        setClickListener(view, enabled, 0f, listener);
    }

    public void setOnClickEnabled(View view, boolean enabled, OnClickEnabledListener listener) {
        setClickListener(view, enabled, 0f, listener);
    }

    public void setClickEnabled(View view, boolean enabled, OnClickEnabledListener listener) {
        setClickListener(view, enabled, 0f, listener);
    }

    public void setClickHandler(View view, boolean enabled, OnClickEnabledListener listener) {
        setClickListener(view, enabled, 0f, listener);
    }
}
