// Stand-in for the Google Play services Tasks API: SuccessContinuation (runs after a task succeeds).
package l2;

public interface SuccessContinuation {
    // Receives the successful result and returns the task to continue with.
    Task then(Object result) throws Exception;
}
