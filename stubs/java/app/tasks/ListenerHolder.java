// Stand-in for the Google Play services Tasks API internal listener holder: a listener guarded by a lock.
package app.tasks;

public class ListenerHolder {
    public final Object lock = new Object();
    // Null once the listener is removed.
    public Listener listener;

    public interface Listener {
        void trigger();
    }
}
