// Stand-in for Firebase Remote Config: FirebaseRemoteConfigSettings and its builder (b_2); no setting is read here.
package w5;

public class g_2 {
    // Neither argument is kept (the second is always null at the callers).
    public g_2(b_2 builder, Object unused) {
    }

    public static class b_2 {
        // Fetch timeout in seconds.
        public long a;
        // Minimum fetch interval in seconds.
        public long b;
    }
}
