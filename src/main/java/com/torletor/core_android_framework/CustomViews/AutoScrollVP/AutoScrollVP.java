package com.torletor.core_android_framework.CustomViews.AutoScrollVP;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval milliseconds once startAutoScroll is
 * called. With cycle on, the page after the last is the first. A touch pauses the scrolling until
 * the finger is lifted.
 */
public class AutoScrollVP extends ViewPager {

    public static final long DEFAULT_INTERVAL = 3000;

    public long interval = DEFAULT_INTERVAL;
    public boolean isCycle = true;
    public boolean isAutoScroll = false;
    public boolean isStoppedByTouch = false;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isAutoScroll) {
                return;
            }
            scrollOnce();
            sendScrollMessage(interval);
        }
    };

    public AutoScrollVP(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        this.isCycle = cycle;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    // Starts scrolling, the first move after one interval.
    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    // Starts scrolling, the first move after delay milliseconds.
    public void startAutoScroll(long delay) {
        isAutoScroll = true;
        sendScrollMessage(delay);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void sendScrollMessage(long delay) {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, delay);
    }

    /**
     * Moves one page forward. At the last page it goes back to the first when cycle is on, and
     * stays otherwise.
     */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            if (isCycle) {
                setCurrentItem(0, true);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStoppedByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
            isStoppedByTouch = false;
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No moves are posted for a pager that left the screen.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            sendScrollMessage(interval);
        }
    }
}
