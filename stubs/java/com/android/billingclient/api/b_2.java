// Stand-in for the Google Play Billing Library: BillingClientImpl (connects, is ready, owns no purchase).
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

// The connection is reported on the main looper; purchases come only from BillingClient's test hooks.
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
    public final String packageName;
    public ResultCallback stateListener;
    public volatile boolean connected;

    // The purchases-updated listener is not kept (no purchase flow here).
    public b_2(String version, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.packageName = context == null ? "" : context.getPackageName();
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
