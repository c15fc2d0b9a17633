// Stand-in for Firebase Remote Config: the task body that applies settings to a remote config.
package w5;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    public final FirebaseRemoteConfig remoteConfig;
    public final g_2 settings;

    public a_2(FirebaseRemoteConfig remoteConfig, g_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.settings = settings;
        return null;
    }
}
