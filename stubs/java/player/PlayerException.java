// Stand-in for the YouTube Android Player API: a failed player-service call, unchecked.
package player;

public class PlayerException extends RuntimeException {
    public PlayerException(Throwable cause) {
        super(cause);
    }
}
