// Stand-in for the Google Play services Tasks API: a completed task as a completion listener sees it.
package tasks;

public interface TaskResult {
    boolean isSuccessful();
}
