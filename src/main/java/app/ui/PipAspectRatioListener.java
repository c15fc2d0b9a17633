/*
 * Waits for the view's first global layout, then gives the activity's picture-in-picture
 * parameters the view's measured width-to-height ratio and enters picture-in-picture mode with
 * them.
 */
package app.ui;

import android.util.Rational;
import android.view.View;
import android.view.ViewTreeObserver;

import common.ActivityWrapper;

import com.calmenex.dreamteam11app.Activity.PictureInPictureActivity;

@SuppressWarnings("FieldCanBeLocal")
public class PipAspectRatioListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityWrapper target;
    public final View view;

    /**
     * metrics is not kept.
     */
    public PipAspectRatioListener(ScreenMetrics metrics, View view, ActivityWrapper target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first so that it runs only once and later layout passes do
        // not re-enter picture-in-picture.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // Measured sizes are available once layout has run; a 1280 by 720 view gives the ratio
        // 1280/720.
        Rational rational = new Rational(measuredWidth, measuredHeight);
        // setAspectRatio stores the ratio on the shared builder, so the params built here are
        // discarded and the build below carries the same ratio.
        target.activity.pipParamsBuilder.setAspectRatio(rational).build();

        PictureInPictureActivity activity = target.activity;
        activity.enterPictureInPictureMode(activity.pipParamsBuilder.build());
    }
}
