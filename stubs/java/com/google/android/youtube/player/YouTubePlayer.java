// Stand-in for the YouTube Android Player API: YouTubePlayer and its listener types.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    // Loads the video (kept, not yet playing).
    void loadVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int millis);

    int getCurrentTimeMillis();

    // Sets the state and calls the fullscreen listener.
    void setFullscreen(boolean fullscreen);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(a_2 listener);

    void release();

    enum PlayerStyle {
        DEFAULT,
        MINIMAL,
        CHROMELESS
    }

    // Something that can set up a player (the player fragment).
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    // PlaybackEventListener: every event does nothing unless overridden.
    interface a_2 {
        default void onPlaying() {
        }

        default void onPaused() {
        }

        default void onStopped() {
        }

        default void onBuffering(boolean isBuffering) {
        }

        default void onSeekTo(int newPositionMillis) {
        }
    }
}
