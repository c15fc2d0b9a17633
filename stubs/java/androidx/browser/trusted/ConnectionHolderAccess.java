// Stand-in access to androidx.browser's package-private TWA connection internals (ConnectionHolder, the pool's connections).
package androidx.browser.trusted;

import android.content.ServiceConnection;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.Map;

public final class ConnectionHolderAccess {

    // The completer receives the holder's service wrapper future.
    public static Object attachCompleter(ServiceConnection holder, final CallbackToFutureAdapter.Completer completer) {
        final ListenableFuture<TrustedWebActivityServiceConnection> future = ((ConnectionHolder) holder).getServiceWrapper();
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    completer.set(future.get());
                } catch (Exception e) {
                    completer.setException(e);
                }
            }
        }, new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        return "ConnectionHolder";
    }

    // Removes the pool's connection for the scope.
    public static void removeConnection(TrustedWebActivityServiceConnectionPool pool, Uri scope) {
        try {
            Field field = TrustedWebActivityServiceConnectionPool.class.getDeclaredField("mConnections");
            field.setAccessible(true);
            ((Map) field.get(pool)).remove(scope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
