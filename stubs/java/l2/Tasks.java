// Stand-in for the Google Play services Tasks API: Tasks (static factories of tasks).
package l2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    // Runs the callable on the executor; its value (or exception) completes the task.
    public static Task call(Executor executor, final Callable<?> callable) {
        final Task task = new Task();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }

    // A task that has already failed.
    public static Task forException(Exception exception) {
        Task task = new Task();
        task.setException(exception);
        return task;
    }

    // A task that has already succeeded.
    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result);
        return task;
    }
}
