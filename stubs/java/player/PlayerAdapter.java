// Stand-in for the YouTube Android Player API: the YouTubePlayer implementation over its service.
package player;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class PlayerAdapter implements YouTubePlayer, VideoPlayer {
    public final PlayerService service;

    public PlayerAdapter(PlayerService service) {
        this.service = service;
    }

    @Override
    public void loadVideo(String videoId) {
        try {
            service.loadVideo(videoId);
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    @Override
    public void play() {
        try {
            service.play();
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    // VideoPlayer: same as play.
    @Override
    public void start() {
        play();
    }

    @Override
    public void pause() {
        try {
            service.pause();
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    @Override
    public boolean isPlaying() {
        return service.playing;
    }

    @Override
    public void seekToMillis(int millis) {
        try {
            service.seekToMillis(millis);
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    @Override
    public int getCurrentTimeMillis() {
        return service.positionMillis;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        try {
            service.setFullscreen(fullscreen);
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        service.fullscreenListener = listener;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        try {
            service.setPlayerStyle(style.name());
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    @Override
    public void setPlaybackEventListener(a_2 listener) {
        try {
            service.setEventListener(new EventListenerBridge(this, listener));
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    @Override
    public void release() {
        try {
            service.release();
        } catch (RemoteException e) {
            throw new PlayerException(e);
        }
    }

    public String getVideoId() {
        return service.videoId;
    }

    public boolean isFullscreen() {
        return service.fullscreen;
    }

    public String getPlayerStyle() {
        return service.style;
    }
}
