// Stand-in for Firebase Cloud Messaging: FirebaseMessaging (no service).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();

    // startSyncIfNecessary: nothing to sync without a service.
    public void g() {
    }

    // Auto-init setting.
    public static class AutoInit {
        public boolean enabled = false;

        // isEnabled
        public boolean b() {
            return enabled;
        }
    }
}
