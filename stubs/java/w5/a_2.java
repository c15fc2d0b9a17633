// Stand-in for Firebase Remote Config: the task body that applies settings to a remote config (the stand-in has no settings to apply).
package w5;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    // Neither argument is kept.
    public a_2(FirebaseRemoteConfig remoteConfig, g_2 settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
