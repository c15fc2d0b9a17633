package video;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;

/**
 * Player-view listener of the featured video screen; ActionRunnable (kind 8) starts the screen's
 * player through it.
 */
public final class VideoViewListener {
    public FeaturedVideosDetailsActivity activity;
}
