/*
 * One class serves as several callback types, and its constructor binds each instance to one role
 * through kind and three untyped fields. Click handling covers a query dialog and a language
 * picker. execute stores a queued event and schedules its delivery. apply either writes an event
 * into SQLite or reads event rows from a cursor into a list. then decides whether fetched remote
 * configuration must be activated. Each method casts target, payload and extra to the types its
 * role expects, so a method reached on an instance built for another role fails on those casts.
 */
package dashboard;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.DialogHelper;
import app.billing.LocaleHolder;
import app.configtasks.ActivationStep;
import app.core.BaseApplication;
import app.encoding2.Encoding;
import app.eventstore.EventDatabase;
import app.eventstore.StoreFunctions;
import app.eventstore.StoredEvent;
import app.priority.PriorityCodes;
import app.scheduling.EventScheduler;
import app.session.ClickHelper;
import sync.SyncGuard;
import tasks.PendingTask;
import app.tasks.PendingTasks;
import tasks.TaskContinuation;
import app.transport.EventPayload;
import app.transport.QueuedEvent;
import app.transport.QueuedEventImpl;
import app.transport.TransportTarget;
import app.ui.BaseActivity;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.RestApi.SurveyModel;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiAction
        implements DialogHelper.SurveyDialogData, ClickHelper.OnClickEnabledListener, SyncGuard.CriticalSection,
        EventDatabase.CursorFunction, TaskContinuation {

    // Selects which action this instance performs; set by the constructor used
    public final int kind;
    /**
     * The object the action works on, for example the dialog for kinds 1 and 6 or the event store
     * for kinds 3 and 4.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Kind 0 holds the prediction callback, the survey and the match. PredictionDialogCallback
     * hands such an instance to its submit listener.
     */
    public MultiAction(PredictionDialogCallback callback, SurveyModel survey, EntityMatchModel match) {
        kind = 0;
        target = callback;
        payload = survey;
        extra = match;
    }

    /**
     * Kind 1: the query dialog, its callback, and the text view whose text becomes the new query
     * on click.
     */
    public MultiAction(AlertDialog dialog, DialogHelper.QueryCallback callback, TextView view) {
        kind = 1;
        target = dialog;
        payload = callback;
        extra = view;
    }

    /**
     * Kind 2 is used by execute: the scheduler, the transport and the event to store.
     */
    public MultiAction(EventScheduler sender, TransportTarget transport, QueuedEvent event) {
        kind = 2;
        target = sender;
        payload = transport;
        extra = event;
    }

    /**
     * Kind 4 is used by the default branch of apply to read rows into sink. This constructor and
     * the kind-3 one both take an EventDatabase and a TransportTarget, so only the argument types
     * and order pick the kind.
     */
    public MultiAction(EventDatabase store, List sink, TransportTarget transport) {
        kind = 4;
        target = store;
        payload = sink;
        extra = transport;
    }

    /**
     * Kind 3 is used by the first branch of apply to write the event for this transport.
     */
    public MultiAction(EventDatabase store, TransportTarget transport, QueuedEvent event) {
        kind = 3;
        target = store;
        payload = transport;
        extra = event;
    }

    /**
     * Kind 5 is used by then. current is the fetch task, and stored is the task whose configs are
     * compared against it.
     */
    public MultiAction(com.google.firebase.remoteconfig.FirebaseRemoteConfigBase remoteConfig, PendingTask current, PendingTask stored) {
        kind = 5;
        target = remoteConfig;
        payload = current;
        extra = stored;
    }

    /**
     * Kind 6 is reached through the default branch of onClickEnabled. The callback must be a
     * ChangeLanguageListener, or the later cast fails.
     */
    public MultiAction(AlertDialog dialog, RadioButton button, BaseActivity.BaseActivityCallback callback) {
        kind = 6;
        target = dialog;
        payload = button;
        extra = callback;
    }

    @Override
    public void onClickEnabled(View view) {
        // Only kind 1 has its own case; any other kind takes the language-picker branch.
        switch (kind) {
            case 1: {
                AlertDialog dialog = (AlertDialog) target;
                DialogHelper.QueryCallback queryCallback = (DialogHelper.QueryCallback) payload;
                TextView textView = (TextView) extra;

                dialog.dismiss();
                queryCallback.onQueryChanged(textView.getText().toString());
                return;
            }
            default: {
                AlertDialog dialog = (AlertDialog) target;
                RadioButton radioButton = (RadioButton) payload;
                BaseActivity.BaseActivityCallback activityCallback = (BaseActivity.BaseActivityCallback) extra;
                dialog.dismiss();
                // A checked radio button selects supported locale 0 and language code "en". An
                // unchecked one selects locale 1 and "hi". Both lines must keep the same mapping.
                LocaleHolder.setLocale(BaseApplication.supportedLocales.get(!radioButton.isChecked() ? 1 : 0));
                String localeCode = radioButton.isChecked() ? "en" : "hi";

                ChangeLanguageListener callback = (ChangeLanguageListener) activityCallback;

                // The chosen code is saved before the dashboard is reset to its first tab. The
                // splash screen is then started and the current activity finished, so screens are
                // built again from the splash screen under the new setting.
                ApplicationClass.getPrefs().setLanguage(localeCode);
                ((DashboardActivity) callback.fragment.context).selectBottomNavItem(0);
                startActivity(callback.fragment.context, new Intent(
                        callback.fragment.context,
                        SplashActivity.class));
                callback
                        .fragment.activity.finish();

            }
        }
    }

    @Override
    public Object execute() {
        // Kind 2. The event is persisted before work is scheduled, so the scheduled work for this
        // transport has the event in the store. The 1 is passed to schedule unchanged, and the
        // method always returns null.
        EventScheduler sender = (EventScheduler) target;
        TransportTarget transport = (TransportTarget) payload;
        QueuedEvent event = (QueuedEvent) extra;

        sender.eventStore.persist(transport, event);
        sender.workScheduler.schedule(transport, 1);

        return null;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 3: {
                EventDatabase store = (EventDatabase) target;
                TransportTarget transport = (TransportTarget) payload;
                QueuedEvent event = (QueuedEvent) extra;
                SQLiteDatabase database = (SQLiteDatabase) input;

                // Kind 3 writes one event. Storage use is page_count times page_size of the
                // store's database; for example, 1000 pages of 4096 bytes is 4,096,000 bytes. At
                // or above the configured maximum, nothing is written and -1 is returned in place
                // of an event id.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();

                if (pageCount * pageSize >= store.config.getMaxStorageBytes()) {
                    return -1L;
                }

                // Looks up the transport's context row and inserts one only when none exists, with
                // next_request_ms set to 0. Extras, when present, are stored as Base64 text with
                // default flags. The insert's row id becomes the context id.
                Long contextId = store.findContextId(database, transport);
                if (contextId == null) {
                    ContentValues contextValues = new ContentValues();

                    contextValues.put("backend_name", transport.getBackendName());
                    contextValues.put("priority", PriorityCodes.toValue(transport.getPriority()));
                    contextValues.put("next_request_ms", 0);

                    if (transport.getExtras() != null) {
                        contextValues.put(
                                "extras",
                                Base64.encodeToString(transport.getExtras(), 0)
                        );
                    }

                    contextId = database.insert("transport_contexts", null, contextValues);
                }
                long transportContextId = contextId;

                int maxInline = store.config.getMaxInlineBytes();
                byte[] payloadBytes = event.getPayload().bytes;
                // A payload of up to maxInline bytes is stored in the events row itself. A larger
                // one leaves an empty blob there and is split into event_payloads rows.
                boolean inline = payloadBytes.length <= maxInline;

                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", transportContextId);
                eventValues.put("transport_name", event.getTransportName());
                eventValues.put("timestamp_ms", event.getEventMillis());
                eventValues.put("uptime_ms", event.getUptimeMillis());
                eventValues.put("payload_encoding", event.getPayload().encoding.name);
                eventValues.put("code", event.getCode());
                eventValues.put("num_attempts", 0);
                eventValues.put("inline", inline);
                eventValues.put("payload", inline ? payloadBytes : new byte[0]);

                long eventId = database.insert("events", null, eventValues);

                if (!inline) {
                    // Chunks are numbered from 1 in sequence_num. For example, 2500 bytes with a
                    // maxInline of 1000 gives ceil(2.5) = 3 chunks covering bytes 0–999, 1000–1999
                    // and 2000–2499, with the last end clamped by Math.min.
                    int chunkCount = (int) Math.ceil((double) payloadBytes.length / maxInline);

                    for (int chunkIndex = 1; chunkIndex <= chunkCount; ++chunkIndex) {
                        int start = (chunkIndex - 1) * maxInline;
                        int end = Math.min(start + maxInline, payloadBytes.length);

                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", eventId);
                        chunkValues.put("sequence_num", chunkIndex);
                        chunkValues.put("bytes", Arrays.copyOfRange(payloadBytes, start, end));
                        database.insert("event_payloads", null, chunkValues);
                    }
                }

                // Each metadata entry becomes its own event_metadata row keyed by the new event
                // id. That id is also the method's result for kind 3.
                Map<String, String> metadata = Collections.unmodifiableMap(event.getMetadata());
                for (Map.Entry<String, String> entry : metadata.entrySet()) {
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", eventId);
                    metadataValues.put("name", entry.getKey());
                    metadataValues.put("value", entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }

                return eventId;
            }
            default: {
                EventDatabase store = (EventDatabase) target;
                List sink = (List) payload;
                TransportTarget transport = (TransportTarget) extra;
                Cursor cursor = (Cursor) input;

                // The default branch (kind 4) reads every remaining cursor row into sink. Column
                // order is fixed: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding name,
                // 5 inline payload, 6 code, 7 inline flag.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;

                    QueuedEventImpl.Builder builder = new QueuedEventImpl.Builder();
                    builder.metadata = new HashMap();

                    builder.setTransportName(cursor.getString(1));
                    builder.setEventMillis(cursor.getLong(2));
                    builder.setUptimeMillis(cursor.getLong(3));

                    if (inline) {
                        // A null encoding name falls back to EventDatabase.DEFAULT_ENCODING, in
                        // both the inline and the chunked case.
                        String encodingName = cursor.getString(4);
                        builder.setPayload(new EventPayload(
                                encodingName == null ? EventDatabase.DEFAULT_ENCODING : new Encoding(encodingName),
                                cursor.getBlob(5)
                        ));
                    } else {
                        String encodingName = cursor.getString(4);
                        // Chunk rows are ordered by sequence_num, so JOIN_PAYLOAD receives the
                        // pieces in the order they were written.
                        Cursor payloadCursor = store.getDatabase().query(
                                "event_payloads",
                                new String[]{"bytes"},
                                "event_id = ?",
                                new String[]{String.valueOf(eventId)},
                                null,
                                null,
                                "sequence_num"
                        );
                        byte[] payloadBytes = (byte[]) EventDatabase.readCursor(payloadCursor, StoreFunctions.JOIN_PAYLOAD);
                        builder.setPayload(new EventPayload(
                                encodingName == null ? EventDatabase.DEFAULT_ENCODING : new Encoding(encodingName),
                                payloadBytes
                        ));
                    }

                    // The code is set only when column 6 is not null; otherwise the builder keeps
                    // its default.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }

                    QueuedEvent event = builder.build();
                    // Each event is wrapped with its row id and the caller's transport. The
                    // results leave only through sink, since this branch returns null.
                    sink.add(new StoredEvent(eventId, transport, event));

                }

                return null;
            }
        }
    }

    @Override
    public Object then(PendingTask remoteConfigTask) {
        com.google.firebase.remoteconfig.FirebaseRemoteConfigBase remoteConfig =
                (com.google.firebase.remoteconfig.FirebaseRemoteConfigBase) target;

        PendingTask originalTask = (PendingTask) payload;
        PendingTask configsMatchTask = (PendingTask) extra;

        // Kind 5. A failed fetch, or one with a null result, resolves to FALSE without touching
        // the activated cache.
        if (!originalTask.isSuccessful() || originalTask.getResult() == null) {
            return PendingTasks.completed(Boolean.FALSE);
        }

        com.google.firebase.remoteconfig.internal.ConfigContainer latestConfig =
                (com.google.firebase.remoteconfig.internal.ConfigContainer) originalTask.getResult();

        // The fetched configs count as changed unless the comparison task succeeded with a
        // non-null container whose configs are equal. A failed comparison task therefore leads to
        // activation.
        boolean hasChanged = true;

        if (configsMatchTask.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.ConfigContainer existingConfig =
                    (com.google.firebase.remoteconfig.internal.ConfigContainer) configsMatchTask.getResult();

            if (existingConfig != null && latestConfig.configs.equals(existingConfig.configs)) {
                hasChanged = false;
            }
        }

        if (hasChanged) {
            // When the configs changed, the fetched container is written to the activated cache.
            // An ActivationStep built with 1 then runs on the remote config's executor after that
            // write, and the returned task is this continuation.
            return remoteConfig.activatedConfigsCache.put(latestConfig)
                    .continueWith(remoteConfig.executor, new ActivationStep(remoteConfig, 1));
        } else {
            return PendingTasks.completed(Boolean.FALSE);
        }
    }

    /**
     * Same behaviour as MatchDetailsCallback.startActivity: it logs a fixed line, ignores a null
     * intent, and otherwise starts the intent from context.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
