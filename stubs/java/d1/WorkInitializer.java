// Stand-in for the datatransport runtime internal type WorkInitializer: its event store and work scheduler.
package d1;

public class WorkInitializer {
    public Store store;
    public Scheduler scheduler;

    public interface Store {
        Iterable<y0.TransportContext> loadActiveContexts();
    }

    public interface Scheduler {
        void schedule(y0.TransportContext context, int attemptNumber);
    }
}
