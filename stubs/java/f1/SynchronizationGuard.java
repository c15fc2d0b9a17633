// Stand-in for the datatransport runtime's SynchronizationGuard.
package f1;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
