// Stand-in for Firebase Remote Config: FirebaseRemoteConfigFetchThrottledException.
package config;

public class FetchThrottledException extends w5.d_2 {
    public final long throttleEndTimeMillis;

    public FetchThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
