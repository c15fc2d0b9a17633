// Stand-in for the datatransport runtime internal type WorkInitializer: its event store and work scheduler.
package d1;

public class WorkInitializer {
    public Store b;
    public Scheduler c;

    public interface Store {
        // loadActiveContexts
        Iterable<y0.i_2> o();
    }

    public interface Scheduler {
        // schedule(context, attemptNumber)
        void a(y0.i_2 context, int attemptNumber);
    }
}
