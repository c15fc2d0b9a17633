// Stand-in for Firebase Remote Config: FirebaseRemoteConfigClientException.
package w5;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
