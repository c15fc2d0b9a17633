// Stand-in for Firebase Installations: InstallationTokenResult.
package com.google.firebase.installations;

public class InstallationTokenResult {
    public String token;

    public String getToken() {
        return token;
    }
}
