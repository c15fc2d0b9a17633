// Stand-in for Firebase Cloud Messaging: FirebaseMessaging (no service; plain state).
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public final AutoInit g = new AutoInit();
    public boolean syncStarted;

    // startSyncIfNecessary
    public void g() {
        syncStarted = true;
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
