// Stand-in for Firebase Installations: InstallationTokenResult.
package com.google.firebase.installations;

public class b_2 {
    public final String token;

    public b_2(String token) {
        this.token = token;
    }

    // getToken
    public String a() {
        return token;
    }
}
