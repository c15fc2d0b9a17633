// Stand-in for the Google Play services Tasks API: Continuation (runs after a task completes).
package l2;

public interface Continuation {
    // Receives the completed task; the returned value becomes the next task's result.
    Object then(Task task) throws Exception;
}
