// Stand-in for Firebase Installations: FirebaseInstallations (no server; registration does nothing).
package com.google.firebase.installations;

public class FirebaseInstallations {
    // Lock shared by installation instances.
    public static final Object lock = new Object();

    // Nothing to register without a server.
    public void doRegistrationOrRefresh(boolean forceRefresh) {
    }
}
