/*
 * Carries one PictureInPictureActivity reference, fixed at construction, so another object can
 * reach that screen.
 */
package common;

import com.calmenex.dreamteam11app.Activity.PictureInPictureActivity;

/**
 * Holds the picture-in-picture screen for PipAspectRatioListener.
 */
public class ActivityWrapper {
    public final PictureInPictureActivity activity;

    public ActivityWrapper(PictureInPictureActivity activity) {
        this.activity = activity;
    }
}
