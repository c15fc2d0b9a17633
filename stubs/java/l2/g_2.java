// Stand-in for the Google Play services Tasks API: SuccessContinuation (runs after a task succeeds).
package l2;

public interface g_2 {
    // Receives the successful result and returns the task to continue with.
    h_2 d(Object result) throws Exception;
}
