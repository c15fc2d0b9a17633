// Stand-in for Firebase Installations: FirebaseInstallations (no server; registration does nothing).
package com.google.firebase.installations;

public class a_2 {
    // Lock shared by installation instances.
    public static final Object m = new Object();

    // doRegistrationOrRefresh: nothing to register without a server.
    public void b(boolean forceRefresh) {
    }
}
