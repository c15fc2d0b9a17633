// Stand-in for Firebase Remote Config: FirebaseRemoteConfigSettings and its builder (b_2).
package w5;

public class g_2 {
    // Fetch timeout in seconds.
    public final long a;
    // Minimum fetch interval in seconds.
    public final long b;

    // The second argument is unused (always null at the callers).
    public g_2(b_2 builder, Object unused) {
        this.a = builder.a;
        this.b = builder.b;
    }

    public static class b_2 {
        public long a = 60L;
        public long b = 43200L;
    }
}
