/*
 * Builds the app's Room database on a named file in the Robolectric application context. It writes
 * one LogTable row with raw SQL on the writable database, then reads that row back by RequestName
 * with a parameterised query. Closing in finally releases the database even when an assertion
 * fails.
 */
package screens;

import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torletor.core_android_framework.DataStorage.RoomDatabase.MyDatabase;
import com.torletor.core_android_framework.DataStorage.RoomDatabase.MyDatabase_Impl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogDatabaseTest extends AppTestBase {

    // MyDatabase opens through Room with the given MyDatabase_Impl; a LogTable row reads back.
    @Test
    public void logRowRoundTrip() {
        MyDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MyDatabase.class, "log-test.db").build();
        assertTrue(database instanceof MyDatabase_Impl);
        try {
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            // Bound arguments fill the columns in order, so Type receives the integer 2 and the
            // JSON text is stored as given.
            db.execSQL("INSERT INTO LogTable (RequestName, RequestResponse, Type) VALUES (?, ?, ?)",
                    new Object[]{"api/news/all", "{\"isError\":false}", 2});
            try (Cursor cursor = db.query(new SimpleSQLiteQuery(
                    "SELECT RequestName, RequestResponse, Type FROM LogTable WHERE RequestName = ?", new Object[]{"api/news/all"}))) {
                assertTrue(cursor.moveToFirst());
                // Column indexes follow the SELECT list: 0 is RequestName, 1 RequestResponse, 2
                // Type.
                assertEquals("{\"isError\":false}", cursor.getString(1));
                assertEquals(2, cursor.getInt(2));
                // Exactly one row may match the name, so a second row with the same RequestName
                // fails this check.
                assertEquals(1, cursor.getCount());
            }
        } finally {
            database.close();
        }
    }
}
