// Stand-in for Firebase core: FirebaseApp (one default app; its components give the remote config).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp instance;

    public final Components componentRuntime;

    public FirebaseApp(Context context) {
        this.componentRuntime = new Components(context);
    }

    // The real SDK starts itself from a content provider; here the app is made for
    // the running application on first use.
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp(currentApplication());
        }
        return instance;
    }

    // An app here is never deleted.
    public void checkNotDeleted() {
    }

    // The running application, or null.
    public static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    // ComponentRuntime: hands out the components the app asks for.
    public static class Components {
        public final Context context;
        public w5.RemoteConfigComponent remoteConfigComponent;

        public Components(Context context) {
            this.context = context;
        }

        public synchronized <T> T get(Class<T> type) {
            if (type == w5.RemoteConfigComponent.class) {
                if (remoteConfigComponent == null) {
                    remoteConfigComponent = new w5.RemoteConfigComponent(context);
                }
                return type.cast(remoteConfigComponent);
            }
            throw new IllegalArgumentException("No component of type " + type.getName());
        }
    }
}
