// Stand-in for the Firebase components Deferred: handlers of a provider that arrives later.
package inject;

public interface Deferred {
    interface Handler {
        void handle(Provider provider);
    }
}
