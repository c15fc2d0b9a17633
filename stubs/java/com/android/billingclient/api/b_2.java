// Stand-in for the Google Play Billing Library: BillingClientImpl (connects, is ready, owns no purchase).
// The connection is reported on the main looper; purchases come only from BillingClient's test hooks.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import app.billing.PurchasesUpdatedListener;
import app.billing.ResponseHolder;
import app.billing.ResultCallback;
import billing.BillingCodes;

public class b_2 extends a_2 {
    // Background threads for queries (daemon, so they never hold the JVM).
    static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "BillingStandIn");
            t.setDaemon(true);
            return t;
        }
    });

    // Main-looper handler.
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String packageName;
    public final boolean enablePendingPurchases;
    // The app's purchases-updated listener; kept, never called (no purchase flow here).
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public ResultCallback stateListener;
    public volatile boolean connected;

    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.packageName = context == null ? "" : context.getPackageName();
        this.enablePendingPurchases = enablePendingPurchases;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        BillingClient.register(this);
    }

    @Override
    public boolean a() {
        return connected;
    }

    // Tells the listener onResult(OK) on the main looper once connected.
    @Override
    public void b(final ResultCallback listener) {
        stateListener = listener;
        c.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                ResponseHolder result = new ResponseHolder();
                result.responseCode = BillingCodes.OK;
                listener.onResult(result);
            }
        });
    }

    // Runs the query on a background thread; on timeout the runnable (if any) runs on the handler.
    public Future<?> c(Callable<?> callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        final Future<?> future = executor.submit(callable);
        if (onTimeout != null && handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
        }
        return future;
    }

    // Drops the connection and tells the listener onFinished() on the main looper.
    public void loseConnection() {
        if (!connected) {
            return;
        }
        connected = false;
        final ResultCallback listener = stateListener;
        c.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished();
            }
        });
    }
}
