/*
 * Builds the SQLite store behind SettingsDatabase. createOpenHelper wires a Room open-helper
 * delegate that creates the settings table and records IDENTITY_HASH. onOpen hands the opened
 * database to the RoomDatabase base and its invalidation tracker. settingsDao lazily creates one
 * DAO bound to this database, and clearAllTables empties the same table through the base's
 * transaction methods.
 */
package com.elvino.math.data.features.common.settings;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elvino.math.SettingsDao;
import com.elvino.math.SettingsDao_Impl;

/**
 * Hand-written in the shape of Room's generated implementation of SettingsDatabase (Room finds it
 * by the "_Impl" name): creates the `settings` table and hands out one SettingsDao_Impl.
 */
public final class SettingsDatabase_Impl extends SettingsDatabase {
    /**
     * Written into room_master_table on creation and given to RoomOpenHelper as both the current
     * and the legacy hash, so a database stored with any other hash fails the identity check on
     * open.
     */
    private static final String IDENTITY_HASH = "settings-db-v1-key-value";

    private volatile SettingsDao _settingsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; a different stored version sends Room into migration, and a
        // destructive migration runs dropAllTables and then createAllTables.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // 42 is the fixed row id RoomOpenHelper reads the stored hash from; OR REPLACE
                // keeps a single row when the tables are recreated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only settings is dropped; room_master_table stays, and createAllTables
                // overwrites its row afterwards.
                db.execSQL("DROP TABLE IF EXISTS `settings`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is initialised, so the base class and the tracker work
                // on this connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelperCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only the settings table, which must match the name createAllTables uses.
        return new InvalidationTracker(this, "settings");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread. VACUUM cannot run inside a transaction, so it comes after
        // endTransaction and runs only when no outer transaction is open.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `settings`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SettingsDao settingsDao() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // recheck under synchronized makes racing callers share one SettingsDao_Impl.
        if (_settingsDao != null) {
            return _settingsDao;
        }
        synchronized (this) {
            if (_settingsDao == null) {
                _settingsDao = new SettingsDao_Impl(this);
            }
            return _settingsDao;
        }
    }
}
