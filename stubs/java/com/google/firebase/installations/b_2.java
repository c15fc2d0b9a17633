// Stand-in for Firebase Installations: InstallationTokenResult.
package com.google.firebase.installations;

public class b_2 {
    public String token;

    // getToken
    public String a() {
        return token;
    }
}
