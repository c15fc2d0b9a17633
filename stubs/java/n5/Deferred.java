// Stand-in for the Firebase components Deferred: its handler of a provided value.
package n5;

public interface Deferred {
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
