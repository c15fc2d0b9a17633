// Stand-in for the datatransport runtime's WorkInitializer with its guard: runs its reschedule step through the guard.
package d1;

public class GuardedWorkInitializer extends WorkInitializer {
    // Runs the critical section that reschedules every active context.
    public Guard guard;

    public interface Guard {
        Object runCriticalSection(f1.SynchronizationGuard.CriticalSection section);
    }
}
