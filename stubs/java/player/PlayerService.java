// Stand-in for the YouTube Android Player API: the (remote) player service behind a PlayerAdapter.
package player;

import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

// It keeps the video id, playing, position and fullscreen state (RemoteException as in the real one).
public class PlayerService {
    public String videoId;
    public boolean playing;
    public boolean fullscreen;
    public int positionMillis;
    public String style = "DEFAULT";
    public EventListenerBridge eventListener;
    public YouTubePlayer.OnFullscreenListener fullscreenListener;
    // The player fragment's box text, when it has a view.
    public TextView label;

    public void setPlayerStyle(String style) throws RemoteException {
        this.style = style;
    }

    public void setEventListener(EventListenerBridge listener) throws RemoteException {
        this.eventListener = listener;
    }

    public void loadVideo(String videoId) throws RemoteException {
        this.videoId = videoId;
        this.positionMillis = 0;
        this.playing = false;
        showVideoId();
    }

    public void play() throws RemoteException {
        if (videoId == null || playing) {
            return;
        }
        playing = true;
        if (eventListener != null) {
            eventListener.onPlaying();
        }
    }

    public void seekToMillis(int millis) throws RemoteException {
        positionMillis = Math.max(0, millis);
        if (eventListener != null) {
            eventListener.onSeekTo(positionMillis);
        }
    }

    // Sets the state and tells the fullscreen listener.
    public void setFullscreen(boolean fullscreen) throws RemoteException {
        this.fullscreen = fullscreen;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen(fullscreen);
        }
    }

    public void showVideoId() {
        if (label != null) {
            label.setText(videoId == null ? "" : "Video: " + videoId);
        }
    }
}
