// Stand-in for Firebase Remote Config: FirebaseRemoteConfigSettings and its Builder; no setting is read here.
package w5;

public class FirebaseRemoteConfigSettings {
    // Neither argument is kept (the second is always null at the callers).
    public FirebaseRemoteConfigSettings(Builder builder, Object unused) {
    }

    public static class Builder {
        // Fetch timeout in seconds.
        public long fetchTimeoutInSeconds;
        // Minimum fetch interval in seconds.
        public long minimumFetchIntervalInSeconds;
    }
}
