// Stand-in for Firebase Remote Config: RemoteConfigComponent (hands out the default remote config).
package w5;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigComponent {
    public final Context context;
    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig(context);
        }
        return remoteConfig;
    }
}
