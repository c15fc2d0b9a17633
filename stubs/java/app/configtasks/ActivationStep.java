// Stand-in for the Firebase Remote Config activation continuation: true once the activated configs are stored.
package app.configtasks;

import tasks.PendingTask;
import tasks.TaskContinuation;

public class ActivationStep implements TaskContinuation {
    public final com.google.firebase.remoteconfig.a_2 remoteConfig;
    public final int kind;

    public ActivationStep(com.google.firebase.remoteconfig.a_2 remoteConfig, int kind) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
    }

    @Override
    public Object then(PendingTask task) {
        return task.isSuccessful();
    }
}
