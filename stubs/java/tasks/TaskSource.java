// Stand-in for the Google Play services Tasks API: TaskCompletionSource (completes its task by hand).
package tasks;

import l2.Task;

public class TaskSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    // trySetResult: completes the task unless it is already complete; says whether it did.
    public boolean trySetResult(Object result) {
        return tryComplete(result, null);
    }

    // trySetException: fails the task unless it is already complete; says whether it did.
    public boolean trySetError(Exception exception) {
        return tryComplete(null, exception);
    }

    public boolean tryComplete(Object result, Exception exception) {
        synchronized (task) {
            if (task.isComplete()) {
                return false;
            }
            if (exception != null) {
                task.setException(exception);
            } else {
                task.setResult(result);
            }
            return true;
        }
    }
}
