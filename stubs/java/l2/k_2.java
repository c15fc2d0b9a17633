// Stand-in for the Google Play services Tasks API: Tasks (static factories of tasks).
package l2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class k_2 {
    // Tasks.call: runs the callable on the executor; its value (or exception) completes the task.
    public static h_2 c(Executor executor, final Callable<?> callable) {
        final h_2 task = new h_2();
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

    // Tasks.forException: a task that has already failed.
    public static h_2 d(Exception exception) {
        h_2 task = new h_2();
        task.setException(exception);
        return task;
    }

    // Tasks.forResult: a task that has already succeeded.
    public static h_2 e(Object result) {
        h_2 task = new h_2();
        task.setResult(result);
        return task;
    }
}
