// Stand-in for the YouTube Android Player API: YouTubePlayer and its listener types.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    // Loads the video (kept, not yet playing).
    void loadVideo(String videoId);

    void play();

    void setOnFullscreenListener(OnFullscreenListener listener);

    // Something that can set up a player (the player fragment).
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    // Every event does nothing unless overridden.
    interface PlaybackEventListener {
        default void onPlaying() {
        }

        default void onSeekTo(int newPositionMillis) {
        }
    }
}
