// Stand-in for Firebase Remote Config: FirebaseRemoteConfigException.
package w5;

public class d_2 extends Exception {
    public d_2(String message, Throwable cause) {
        super(message, cause);
    }
}
