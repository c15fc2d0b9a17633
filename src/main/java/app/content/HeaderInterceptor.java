/*
 * OkHttp interceptor with two modes, each available as a shared static instance. Mode 0 sends
 * every request on unchanged. Any other mode adds a JSON content-type, a User-Agent built from the
 * device's manufacturer, model, SDK and release, and Custom-Key and Authorization headers whose
 * values are read from encrypted shared preferences. Those preferences are opened on first use
 * into the static PrefStore.prefs field and then reused by every later request. If opening fails,
 * the stack trace is printed and both headers are sent empty.
 */
package app.content;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.core.BaseApplication;
import security.PrefStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    /**
     * Only 0 means pass-through; the default branch treats every other value as authenticated.
     */
    public final int mode;

    public static final HeaderInterceptor PASSTHROUGH = new HeaderInterceptor(0);
    public static final HeaderInterceptor AUTHENTICATED = new HeaderInterceptor(1);

    public HeaderInterceptor(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException
    {
        switch (mode) {
            case 0: {
                // The request is rebuilt through its builder without any change, so it goes out as
                // it came in.
                Request request = chain.request().newBuilder().build();
                return chain.proceed(request);
            }
            default: {
                    // addHeader appends rather than replaces, so a content-type already on the
                    // request stays and a second one is added.
                    Request.Builder request = chain.request().newBuilder()
                            .addHeader("content-type", "application/json");
                    String userAgent;
                    synchronized (BaseApplication.class) {
                        // For a device reporting SDK 30 and release 11, the string ends in " / 30
                        // / 11".
                        userAgent = Build.MANUFACTURER + " / " + Build.MODEL + " / " + Build.VERSION.SDK + " / " + Build.VERSION.RELEASE;
                    }
                    request = request.addHeader("User-Agent", userAgent);

                    // the encrypted preferences are opened on first use and stay null if that fails
                    if (PrefStore.prefs == null) {
                        try {
                            // Keys are encrypted with AES256-SIV and values with AES256-GCM, under
                            // a master key that is created in the Android keystore the first time
                            // it is needed.
                            PrefStore.prefs = EncryptedSharedPreferences.create("com.google.androd.gns.appiad",
                                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), BaseApplication.instance,
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    SharedPreferences prefs = PrefStore.prefs;
                    // A missing key, or preferences that failed to open, is sent as an empty
                    // Custom-Key header.
                    String custom_app_device_token = prefs == null ? "" : prefs.getString("customKeycom.google.androd.gns.appiad", "");
                    request = request.addHeader("Custom-Key", custom_app_device_token);

                    // If the first open failed, this gives the Authorization lookup a second
                    // attempt within the same request.
                    if (PrefStore.prefs == null) {
                        try {
                            PrefStore.prefs = EncryptedSharedPreferences.create("com.google.androd.gns.appiad",
                                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), BaseApplication.instance,
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    prefs = PrefStore.prefs;
                    custom_app_device_token = prefs == null ? "" : prefs.getString("DeviceTokencom.google.androd.gns.appiad", "");
                    // A stored token is sent as "Bearer <token>"; a missing or empty one, or no
                    // preferences, sends an empty Authorization header.
                    request = request.addHeader("Authorization", !(custom_app_device_token == null ? "" : custom_app_device_token).isEmpty() ? "Bearer " + custom_app_device_token : "");
                    return chain.proceed(request.build());

            }
        }

    }
}
