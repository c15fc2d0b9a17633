// Stand-in for Firebase Remote Config: RemoteConfigComponent (hands out the default remote config).
package w5;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class j {
    public final Context context;
    public FirebaseRemoteConfig remoteConfig;

    public j(Context context) {
        this.context = context;
    }

    // getDefault
    public synchronized FirebaseRemoteConfig c() {
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig(context);
        }
        return remoteConfig;
    }
}
