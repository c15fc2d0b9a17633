// Stand-in for Firebase Cloud Messaging internal type WithinAppServiceConnection: its bind request.
package app.messaging;

import android.content.Intent;

import tasks.TaskSource;

public class ServiceBinder {
    // One intent sent to the in-app service; finish() completes its task.
    public static class IntentRequest {
        public Intent intent;
        public final TaskSource taskSource = new TaskSource();

        public void finish() {
            taskSource.trySetResult(null);
        }
    }
}
