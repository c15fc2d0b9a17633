// Stand-in for the Google Play Billing Library: BillingClientImpl (connects, is ready, owns no purchase).
// The connection is reported on the main looper; purchases come only from BillingClient's test hooks.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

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
    public final Object purchasesUpdatedListener;
    public Object stateListener;
    public volatile boolean connected;

    public b_2(String version, boolean enablePendingPurchases, Context context, Object purchasesUpdatedListener) {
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

    // The listener types live in the app (its copies of the library's listener and result types),
    // so they are reached by method name: onResult(result with int responseCode), onFinished().
    @Override
    public void b(final Object listener) {
        stateListener = listener;
        c.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                deliverResult(listener, BillingCodes.OK);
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
        final Object listener = stateListener;
        c.post(new Runnable() {
            @Override
            public void run() {
                invoke(listener, find(listener, "onFinished", 0));
            }
        });
    }

    static void deliverResult(Object listener, int responseCode) {
        Method onResult = find(listener, "onResult", 1);
        Object result;
        try {
            result = onResult.getParameterTypes()[0].getDeclaredConstructor().newInstance();
            result.getClass().getField("responseCode").setInt(result, responseCode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Billing result type needs a no-argument constructor and an int field responseCode", e);
        }
        invoke(listener, onResult, result);
    }

    // The named public method of one of the listener's interfaces (or its class).
    static Method find(Object listener, String name, int arity) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> iface : type.getInterfaces()) {
                for (Method m : iface.getMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == arity) {
                        return m;
                    }
                }
            }
        }
        for (Method m : listener.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == arity) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new IllegalArgumentException(listener.getClass().getName() + " has no method " + name);
    }

    static void invoke(Object listener, Method method, Object... args) {
        try {
            method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
