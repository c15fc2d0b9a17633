// Stand-in for the datatransport DefaultScheduler: its event store and work scheduler.
package app.scheduling;

import app.transport.QueuedEvent;
import app.transport.TransportTarget;

public class EventScheduler {
    public Store eventStore;
    public WorkScheduler workScheduler;

    public interface Store {
        void persist(TransportTarget transport, QueuedEvent event);
    }

    public interface WorkScheduler {
        void schedule(TransportTarget transport, int attempt);
    }
}
