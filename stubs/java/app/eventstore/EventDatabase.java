// Stand-in for the datatransport SQLiteEventStore: its database, limits, context lookup and cursor reading.
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.encoding2.Encoding;
import app.transport.TransportTarget;

public class EventDatabase {
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public SQLiteDatabase database;
    public Config config;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // The transport_contexts row id of the context, or null.
    public Long findContextId(SQLiteDatabase db, TransportTarget transport) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{transport.getBackendName(), String.valueOf(transport.getPriority().ordinal())}, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    // Applies the function to the cursor, then closes it.
    public static Object readCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface CursorFunction {
        Object apply(Object input);
    }

    // EventStoreConfig
    public interface Config {
        long getMaxStorageBytes();

        int getMaxInlineBytes();
    }
}
