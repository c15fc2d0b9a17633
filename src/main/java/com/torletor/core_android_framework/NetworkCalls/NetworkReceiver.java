package com.torletor.core_android_framework.NetworkCalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import app.transport2.ActionRunnable;

/**
 * Watches connectivity changes for a screen: when the device goes offline the screen's
 * no-internet dialog is shown (ActionRunnable kind 8).
 */
public class NetworkReceiver extends BroadcastReceiver {
    public final ConnectivityListener listener;

    public NetworkReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Posted, so the check runs after the broadcast is delivered.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, context));
    }

    // Whether the active network is connected.
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Whether a network is available (connected or connecting).
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    // Implemented by the screens that own a no-internet dialog.
    public interface ConnectivityListener {
    }
}
