// Stand-in for the YouTube Android Player API: the YouTubePlayer implementation over its service.
package player;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * Forwards each call to the service and rethrows its RemoteException as an unchecked
 * PlayerException; start simply calls play.
 */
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
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        service.fullscreenListener = listener;
    }
}
