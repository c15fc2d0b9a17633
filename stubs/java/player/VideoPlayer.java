// Stand-in for the YouTube Android Player API: a player that can be started (PlayerAdapter is one).
package player;

public interface VideoPlayer {
    void start();
}
