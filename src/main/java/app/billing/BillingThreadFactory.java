/*
 * Wraps the platform's default thread factory so that each thread it creates gets a numbered name
 * from a shared counter: PlayBillingLibrary-1, then PlayBillingLibrary-2, and so on.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final AtomicInteger threadNumber;

    public BillingThreadFactory(com.android.billingclient.api.b_2 client) {
        this.delegate = Executors.defaultThreadFactory();
        this.threadNumber = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // getAndIncrement keeps the numbers distinct even when several callers ask for threads at
        // the same moment.
        int threadIndex = this.threadNumber.getAndIncrement();
        StringBuilder stringBuilder = new StringBuilder(30);
        stringBuilder.append("PlayBillingLibrary-");
        stringBuilder.append(threadIndex);
        newThread.setName(stringBuilder.toString());
        return newThread;
    }
}
