// Stand-in for the Google Play services Tasks API internal OnCompleteListener as its internals call it (with the task).
package app.tasks;

import tasks.PendingTask;

public interface TaskCompleteListener {
    void onComplete(PendingTask task);
}
