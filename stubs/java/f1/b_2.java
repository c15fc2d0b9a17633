// Stand-in for the datatransport runtime's SynchronizationGuard.
package f1;

public interface b_2 {
    // CriticalSection
    interface a_2 {
        Object execute();
    }
}
