// Stand-in for Firebase Crashlytics internal Utils: the executor for task continuations.
package u4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {
    public static final ExecutorService TASK_CONTINUATION_EXECUTOR_SERVICE = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Crashlytics task continuation");
        thread.setDaemon(true);
        return thread;
    });
}
