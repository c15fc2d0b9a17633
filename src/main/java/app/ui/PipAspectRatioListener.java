package app.ui;

import android.util.Rational;
import android.view.View;
import android.view.ViewTreeObserver;

import app.activity.PipActivityHolder;
import app.pip.PipCallback;

import com.calmenex.dreamteam11app.Activity.PictureInPictureActivity;

@SuppressWarnings("FieldCanBeLocal")
public class PipAspectRatioListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PipCallback target;
    public final View view;

    /**
     * session is not kept.
     */
    public PipAspectRatioListener(SessionHolder session, View view, PipCallback target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered first, so picture-in-picture is entered once and not on every later layout.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // target must be a PipActivityHolder, or the cast throws.
        PipActivityHolder holder = (PipActivityHolder) target;
        Rational rational = new Rational(measuredWidth, measuredHeight);
        holder.activity.paramsBuilder.setAspectRatio(rational).build();

        PictureInPictureActivity activity = holder.activity;
        activity.enterPictureInPictureMode(activity.paramsBuilder.build());
    }
}
