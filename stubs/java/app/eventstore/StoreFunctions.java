// Stand-in for the datatransport SQLiteEventStore's payload-chunk reader: joins the chunk rows' bytes.
package app.eventstore;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

public final class StoreFunctions {
    public static final EventDatabase.CursorFunction JOIN_PAYLOAD = new EventDatabase.CursorFunction() {
        @Override
        public Object apply(Object input) {
            Cursor cursor = (Cursor) input;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                out.write(chunk, 0, chunk.length);
            }
            return out.toByteArray();
        }
    };
}
