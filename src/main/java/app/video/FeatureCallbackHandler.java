package app.video;

import app.adapters.FeatureAdapter;

import callback.VideoDetailsCallback;

/**
 * FeatureAdapter's listener on the video details screen; VideoSelectionClickListener reaches the
 * screen through screen.activity.
 */
public final class FeatureCallbackHandler implements FeatureAdapter.FeatureCallback {
    public final VideoDetailsCallback screen;

    public FeatureCallbackHandler(VideoDetailsCallback screen) {
        this.screen = screen;
    }
}
