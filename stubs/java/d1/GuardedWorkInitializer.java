// Stand-in for the datatransport runtime's WorkInitializer with its guard: runs its reschedule step through the guard.
package d1;

public class GuardedWorkInitializer extends WorkInitializer {
    // Runs the critical section that reschedules every active context.
    public Guard scheduler;

    public interface Guard {
        Object schedule(f1.b_2.a_2 section);
    }
}
