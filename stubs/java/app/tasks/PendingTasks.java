// Stand-in for the Google Play services Tasks API: Tasks.forResult, under the name its internals use.
package app.tasks;

import l2.Tasks;
import tasks.PendingTask;

public final class PendingTasks {
    // A task that has already succeeded with the value.
    public static PendingTask completed(Object result) {
        return Tasks.forResult(result);
    }
}
