/*
 * Shows one of two images and hides the other with GONE, so the hidden one takes no space. Which
 * image is shown depends only on mode fixed at construction, not on the current state, so repeat
 * taps give the same result.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;

import app.session.ClickHelper;

/**
 * Toggles visibility between two images.
 */
public final class ToggleImageClickListener implements ClickHelper.OnClickEnabledListener {
    public final ImageView imageOn;
    public final ImageView imageOff;
    public final int mode; // 0 = show on, otherwise show off

    public ToggleImageClickListener(ImageView imageOn, ImageView imageOff, int mode) {
        this.mode = mode;
        this.imageOn = imageOn;
        this.imageOff = imageOff;
    }

    @Override
    public void onClickEnabled(View v) {
        if (mode == 0) {
            imageOn.setVisibility(View.VISIBLE);
            imageOff.setVisibility(View.GONE);
        } else {
            imageOn.setVisibility(View.GONE);
            imageOff.setVisibility(View.VISIBLE);
        }
    }
}
