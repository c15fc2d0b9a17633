// Stand-in for Firebase Remote Config: FirebaseRemoteConfigException.
package w5;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
