// Stand-in for the YouTube Android Player API: YouTubeInitializationResult.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    INTERNAL_ERROR
}
