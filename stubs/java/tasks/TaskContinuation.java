// Stand-in for the Google Play services Tasks API: Continuation, under its readable member names.
package tasks;

public interface TaskContinuation {
    Object then(PendingTask task) throws Exception;
}
