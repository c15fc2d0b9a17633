// Stand-in for Firebase Remote Config: the task body that applies settings to a remote config (the stand-in has no settings to apply).
package w5;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsCall implements Callable<Void> {
    // Neither argument is kept.
    public SetConfigSettingsCall(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
