// Stand-in for Firebase Remote Config: FirebaseRemoteConfigFetchThrottledException.
package config;

public class FetchThrottledException extends w5.FirebaseRemoteConfigException {
    // Never thrown here (fetches are not throttled); the callers only test for this type.
    public FetchThrottledException(String message) {
        super(message, null);
    }
}
