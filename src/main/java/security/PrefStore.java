package security;

import android.content.SharedPreferences;

/**
 * The encrypted preferences file "com.google.androd.gns.appiad", opened on first use by the
 * request header interceptor.
 */
public class PrefStore {
    public static SharedPreferences prefs;

    // Where the device key store is missing (a JVM host), a stand-in provider takes its place.
    static {
        keystore.LocalKeyStoreProvider.install();
    }
}
