/*
 * Computes a value once, on the first getValue, and caches it using double-checked locking. A
 * volatile read returns quickly once the value is set. Otherwise the initializer runs under the
 * lock, the result is stored, and the initializer reference is cleared so it can be collected.
 */
package runtime;

import functions.Initializer;
import checks.Preconditions;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Initializer<? extends T> initializer;
    public volatile Object init;
    public final Object lock;

    public SynchronizedLazy(Initializer initializer, Object lock, int flags) {
        this.initializer = initializer;
        init = UninitializedValue.INSTANCE;
        // The lock is this instance itself.
        this.lock = this;
    }

    public String toString() {
        // toString never runs the initializer; it only reports an existing value.
        return (init != UninitializedValue.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        T init = (T) this.init;
        if (init != UninitializedValue.INSTANCE) return init;
        synchronized (lock) {
            Object value = this.init;
            if (value == UninitializedValue.INSTANCE) {
                Initializer<? extends T> initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                value = initializer.invoke();
                this.init = value;
                this.initializer = null;
            }

            return (T) value;
        }
    }
}
