/*
 * Declares the Room database holding the single LogEntity table at schema version 2, without
 * exporting a schema file.
 */
package com.torletor.core_android_framework.DataStorage.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import entity.LogEntity;

@Database(
        entities = {LogEntity.class},
        version = 2,
        exportSchema = false
)
public abstract class MyDatabase extends RoomDatabase { }
