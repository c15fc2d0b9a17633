/*
 * Implements the abstract database for Room: it builds the SQLite open helper whose callbacks
 * create, drop, validate and announce the LogTable schema, registers that table with the
 * invalidation tracker, and empties it on demand. Room calls createOpenHelper while building the
 * database, and the delegate's onOpen then stores the opened connection and starts invalidation
 * tracking before any user callbacks run. The column list in createAllTables and the expected
 * TableInfo in validateMigration describe the same table, so they must change together with the
 * version and the hash strings.
 */
package com.torletor.core_android_framework.DataStorage.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MyDatabase_Impl extends MyDatabase {
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 matches the @Database version. The first string is the identity
    // hash written into room_master_table, which RoomOpenHelper compares against the stored row
    // when opening. The second is a legacy hash it also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Id auto-increments, and Type is the only other NOT NULL column; every remaining column
        // is nullable TEXT, matching the notNull flags checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LogTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RequestName` TEXT, `RequestParam` TEXT, `RequestBody` TEXT, `RequestDescription` TEXT, `RequestResponse` TEXT, `RequestErrorResponse` TEXT, `RequestController` TEXT, `ErrorStackTree` TEXT, `CreatedAt` TEXT, `Type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema hash that later opens check; INSERT OR REPLACE keeps exactly
        // that one row rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5624f294e91489e485ea8e529f297303\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only LogTable is dropped here; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `LogTable`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is initialised and before user
        // callbacks run, so it is already set by the time they execute.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of LogTable; each Column takes name, SQL type, notNull and
        // primary-key position, so Id is position 1 and all others 0.
        final HashMap<String, TableInfo.Column> _columnsLogTable = new HashMap<String, TableInfo.Column>(11);
        _columnsLogTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsLogTable.put("RequestName", new TableInfo.Column("RequestName", "TEXT", false, 0));
        _columnsLogTable.put("RequestParam", new TableInfo.Column("RequestParam", "TEXT", false, 0));
        _columnsLogTable.put("RequestBody", new TableInfo.Column("RequestBody", "TEXT", false, 0));
        _columnsLogTable.put("RequestDescription", new TableInfo.Column("RequestDescription", "TEXT", false, 0));
        _columnsLogTable.put("RequestResponse", new TableInfo.Column("RequestResponse", "TEXT", false, 0));
        _columnsLogTable.put("RequestErrorResponse", new TableInfo.Column("RequestErrorResponse", "TEXT", false, 0));
        _columnsLogTable.put("RequestController", new TableInfo.Column("RequestController", "TEXT", false, 0));
        _columnsLogTable.put("ErrorStackTree", new TableInfo.Column("ErrorStackTree", "TEXT", false, 0));
        _columnsLogTable.put("CreatedAt", new TableInfo.Column("CreatedAt", "TEXT", false, 0));
        _columnsLogTable.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogTable = new TableInfo("LogTable", _columnsLogTable, _foreignKeysLogTable, _indicesLogTable);
        // Reads the table actually on disk; any difference in columns, types, nullability, keys or
        // indices from the expected description throws, stopping a migration that left the table
        // in another shape.
        final TableInfo _existingLogTable = TableInfo.read(_db, "LogTable");
        if (! _infoLogTable.equals(_existingLogTable)) {
          throw new IllegalStateException("Migration didn't properly handle LogTable(com.torletor.core_android_framework.DataStorage.RoomDatabase.DB_LogTable).\n"
                  + " Expected:\n" + _infoLogTable + "\n"
                  + " Found:\n" + _existingLogTable);
        }
      }
    }, "5624f294e91489e485ea8e529f297303", "d354d5a7952b56ba49f296c3e382e5a7");
    // The helper uses the configured database name and the factory from the configuration, with
    // the Room callback above driving creation, upgrade and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists LogTable as the only table whose changes are tracked for observers.
    return new InvalidationTracker(this, "LogTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM all block on
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LogTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file
      // and VACUUM then shrinks it; VACUUM is skipped while an enclosing transaction is still
      // open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
