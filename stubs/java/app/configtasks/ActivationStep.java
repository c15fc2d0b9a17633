// Stand-in for the Firebase Remote Config activation continuation: true once the activated configs are stored.
package app.configtasks;

import tasks.PendingTask;
import tasks.TaskContinuation;

public class ActivationStep implements TaskContinuation {
    // The remote config and the kind are not kept.
    public ActivationStep(com.google.firebase.remoteconfig.FirebaseRemoteConfigBase remoteConfig, int kind) {
    }

    @Override
    public Object then(PendingTask task) {
        return task.isSuccessful();
    }
}
