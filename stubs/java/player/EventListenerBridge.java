// Stand-in for the YouTube Android Player API: passes the service's playback events to a listener.
package player;

import com.google.android.youtube.player.YouTubePlayer;

public class EventListenerBridge {
    public final YouTubePlayer.PlaybackEventListener listener;

    // The player argument is not kept.
    public EventListenerBridge(PlayerAdapter player, YouTubePlayer.PlaybackEventListener listener) {
        this.listener = listener;
    }

    public void onPlaying() {
        listener.onPlaying();
    }

    public void onSeekTo(int positionMillis) {
        listener.onSeekTo(positionMillis);
    }
}
