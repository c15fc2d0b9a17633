// Stand-in for the datatransport runtime's SynchronizationGuard.
package sync;

public interface SyncGuard {
    interface CriticalSection {
        Object execute();
    }
}
