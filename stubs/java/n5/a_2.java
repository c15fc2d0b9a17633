// Stand-in for the Firebase components Deferred: its handler of a provided value.
package n5;

public interface a_2 {
    // DeferredHandler
    interface a_3 {
        void a(b_2 provider);
    }
}
