/*
 * Holds one payload object whose type is fixed by the constructor used, and serves several
 * callback roles from it. get builds a scheduler configuration from a clock provider, and load
 * reads a key-value map from a content query. onComplete finishes a bind request or cancels a
 * scheduled future, then turns an RPC result bundle into a string or an IOException, and
 * getVersions exposes a set. Each method casts the payload to the type it needs, so it must only
 * be called on a holder built for that role.
 */
package app.version;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import app.config.ConfigLoader;
import app.config.ContentConfigCache;
import app.inject.InstanceProvider;
import app.messaging.RpcClient;
import app.messaging.ServiceBinder;
import tasks.PendingTask;
import app.tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import app.time.TimeSource;
import app.transport.Priority;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * Shared implementation of several small callbacks; {@link #kind} tells which payload it holds.
 */
public class MultiTypeHolder implements InstanceProvider, ConfigLoader, TaskCompleteListener, TaskContinuation {
    /**
     * Static slot for a shared holder; volatile makes a write visible to other threads without
     * locking.
     */
    public static volatile MultiTypeHolder sharedInstance;
    /**
     * Role tag. The constructors set 1 for a clock provider, 2 for a config cache, 5 for an RPC
     * client, 6 for a bind request, 7 for a scheduled future and 8 for a field; the int
     * constructor takes it from the caller.
     */
    public final int kind;
    public Object payload;

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        // Kind 3 starts with an empty HashMap, kind 4 with no payload, and any other kind with an
        // empty HashSet, which getVersions can then expose.
        switch (kind) {
            case 3:
                this.payload = new HashMap<>();
                break;
            case 4:
                break;
            default:
                this.payload = new HashSet<>();
        }
    }

	@Override
	public Object get() {
		// The payload must be an InstanceProvider supplying the clock, as set by the
		// InstanceProvider constructor.
		TimeSource clock = (TimeSource) ((InstanceProvider) payload).get();
		HashMap<Priority, SchedulerConfig.ConfigValue> hashMap = new HashMap<>();
		Priority defaultPriority = Priority.DEFAULT;
		SchedulerConfig.ConfigValue.Builder defaultConfig = SchedulerConfig.ConfigValue.builder();
		// Default priority: delta 30000 with a max allowed delay of 86400000.
		defaultConfig.setDelta(30000L);
		defaultConfig.setMaxAllowedDelay(86400000L);
		hashMap.put(defaultPriority, defaultConfig.build());
		Priority highestPriority = Priority.HIGHEST;
		SchedulerConfig.ConfigValue.Builder highestConfig = SchedulerConfig.ConfigValue.builder();
		// Highest priority uses a delta of 1000 and the same max delay.
		highestConfig.setDelta(1000L);
		highestConfig.setMaxAllowedDelay(86400000L);
		hashMap.put(highestPriority, highestConfig.build());
		Priority veryLowPriority = Priority.VERY_LOW;
		SchedulerConfig.ConfigValue.Builder veryLowConfig = SchedulerConfig.ConfigValue.builder();
		// Very-low priority uses 86400000 both as its delta and as its max delay, and also
		// requires the unmetered-network and device-idle flags.
		veryLowConfig.setDelta(86400000L);
		veryLowConfig.setMaxAllowedDelay(86400000L);
		SchedulerConfig.Flag[] flags = {SchedulerConfig.Flag.NETWORK_UNMETERED,
				SchedulerConfig.Flag.DEVICE_IDLE};
		Set flagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
		// The cast depends on the object returned by builder() being this builder type; otherwise a
		// ClassCastException is thrown.
		AutoValue_SchedulerConfig_ConfigValue.Builder builder = (AutoValue_SchedulerConfig_ConfigValue.Builder) veryLowConfig;
		// The flag set is wrapped as unmodifiable, and the null check guards the field written
		// directly on the builder below.
		Objects.requireNonNull(flagSet, "Null flags");
		builder.flags = flagSet;
		hashMap.put(veryLowPriority, builder.build());
		Objects.requireNonNull(clock, "missing required property: clock");
		// Three priorities are configured. If Priority has more values than that, building fails
		// instead of producing a config with unmapped priorities.
		if (hashMap.keySet().size() < Priority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		return new AutoValue_SchedulerConfig(clock, hashMap);
	}

	@Override
	public void onComplete(PendingTask task) {
		// Kind 6 finishes the held bind request. Every other kind treats the payload as a
		// ScheduledFuture and cancels it without interrupting a running task.
		switch(kind) {

			case 6: {
				ServiceBinder.IntentRequest bindRequest = (ServiceBinder.IntentRequest) payload;
				bindRequest.finish();
				break;
			}
			default:
				((ScheduledFuture) payload).cancel(false);
		}
	}

	@Override
	public Object then(PendingTask task) {
		try {
			// The RPC client is only checked to be present; the result comes from the finished
			// task.
			Objects.requireNonNull((RpcClient) payload);
			// getResultOrThrow rethrows an IOException from the task, and a null bundle is
			// reported as SERVICE_NOT_AVAILABLE.
			Bundle bundle = (Bundle) task.getResultOrThrow(IOException.class);
			if (bundle == null) {
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
			String registrationId = bundle.getString("registration_id");
			// When more than one key is set, registration_id wins over unregistered, which wins
			// over error.
			if (registrationId != null) {
				return registrationId;
			}
			String unregistered = bundle.getString("unregistered");
			if (unregistered != null) {
				return unregistered;
			}
			String error = bundle.getString("error");
			// An error of "RST" maps to INSTANCE_ID_RESET; any other error text becomes the
			// exception message as is.
			if ("RST".equals(error)) {
				throw new IOException("INSTANCE_ID_RESET");
			} else if (error != null) {
				throw new IOException(error);
			} else {
				String valueOf = String.valueOf(bundle);
				// The capacity is the bundle text length plus 21, the length of "Unexpected
				// response: ".
				StringBuilder sb = new StringBuilder(valueOf.length() + 21);
				sb.append("Unexpected response: ");
				sb.append(valueOf);
				Log.w("FirebaseMessaging", sb.toString(), new Throwable());
				throw new IOException("SERVICE_NOT_AVAILABLE");
			}
		} catch (Throwable thrown) {
			// Every throwable, including the IOExceptions thrown above, leaves unchanged through
			// rethrowUnchecked, since then cannot declare the checked exception.
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public Object load() {
		Map map;
		// The payload must be the ContentConfigCache set by its constructor.
		final ContentConfigCache configCache = (ContentConfigCache) payload;
		Cursor query = configCache.contentResolver.query(configCache.uri, ContentConfigCache.projection, null, null, null);
		// A null cursor returns an empty map before the try, so there is nothing to close.
		if (query == null) {
			return Collections.emptyMap();
		}
		try {
			int count = query.getCount();
			if (count == 0) {
				return Collections.emptyMap();
			}
			// Up to 256 rows go into an ArrayMap. Larger results use a HashMap with the row count
			// as its requested initial capacity and a load factor of 1.0; 300 rows, for example,
			// request a capacity of 300.
			if (count <= 256) {
				map = new ArrayMap(count);
			} else {
				map = new HashMap(count, 1.0f);
			}
			while (query.moveToNext()) {
				// Column 0 is the key and column 1 the value; a repeated key keeps the last row's
				// value.
				map.put(query.getString(0), query.getString(1));
			}
			return map;
		} finally {
			// The cursor is closed on every path out of the try, including the empty-count return
			// and exceptions.
			query.close();
		}
	}

	public MultiTypeHolder(ContentConfigCache payload) {
        kind = 2;
        this.payload = payload;
	}

	public MultiTypeHolder(InstanceProvider clockProvider) {
		kind = 1;
		this.payload = clockProvider;
	}

    public MultiTypeHolder(Field field) {
        kind = 8;
        this.payload = field;
    }

	public MultiTypeHolder(ScheduledFuture scheduledFuture) {
		kind = 7;
		this.payload = scheduledFuture;
	}

	public MultiTypeHolder(RpcClient rpcClient) {
		kind = 5;
		this.payload = rpcClient;
	}

    public MultiTypeHolder(ServiceBinder.IntentRequest bindRequest) {
        kind = 6;
        this.payload = bindRequest;
    }

    public Set<LibraryVersionBase> getVersions() {
        // Expects a Set payload, as made by the int constructor for kinds other than 3 and 4. The
        // returned view is read-only but reflects later changes to the set, and the lock on the
        // payload excludes other code holding that lock while the view is made.
        synchronized (this.payload) {
            return Collections.unmodifiableSet((Set) this.payload);
        }
    }

    /** Throws a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrowUnchecked(x).
        throw (T) thrown;
    }
}
