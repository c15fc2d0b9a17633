// Stand-in for the Google Play services Tasks API: Task (one result or one exception, then listeners).
package l2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskContinuation;

public class Task implements PendingTask {
    public boolean complete;
    public Object result;
    public Exception exception;
    // Run once, when the task completes (at once if it already has).
    public final List<Runnable> waiting = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // Play services throws RuntimeExecutionException here; this stub throws a plain
            // RuntimeException, and since it has no cancelled state it never throws
            // CancellationException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    // Runs r when the task completes, on the completing thread (at once if already complete).
    public void whenDone(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    // The listener is called on the main looper; skipped once the activity is finishing or
    // destroyed.
    public Task addOnCompleteListener(final Activity activity, final CompletionListener listener) {
        // Play services removes an activity-scoped listener at the activity's onStop; here the
        // listener stays registered and is skipped only if the activity is finishing or destroyed
        // when the posted runnable runs.
        final Handler main = new Handler(Looper.getMainLooper());
        whenDone(new Runnable() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                            return;
                        }
                        listener.onComplete(Task.this);
                    }
                });
            }
        });
        return this;
    }

    // On success, the continuation's task decides the new task; a failure passes on.
    public Task onSuccessTask(final Executor executor, final SuccessContinuation continuation) {
        final Task next = new Task();
        whenDone(new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful()) {
                    next.setException(getException());
                    return;
                }
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Task inner = continuation.then(result);
                            if (inner == null) {
                                next.setException(new NullPointerException("Continuation returned null"));
                                return;
                            }
                            inner.whenDone(new Runnable() {
                                @Override
                                public void run() {
                                    if (inner.isSuccessful()) {
                                        next.setResult(inner.result);
                                    } else {
                                        next.setException(inner.getException());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    // The continuation sees this task however it ended; its value completes the new one.
    public Task continueWith(final Executor executor, final TaskContinuation continuation) {
        final Task next = new Task();
        whenDone(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            next.setResult(continuation.then(Task.this));
                        } catch (Exception e) {
                            // Play services unwraps a RuntimeExecutionException thrown by the
                            // continuation to its cause; here the new task fails with whatever was
                            // thrown, such as the RuntimeException from getResult.
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }
}
