/*
 * Backs the analytics Room database, which has a single AnalyticsData table. createOpenHelper
 * wires a RoomOpenHelper whose delegate creates, drops and opens that table,
 * createInvalidationTracker watches it, and analyticsDao makes the one AnalyticsDao on first use.
 * clearAllTables deletes all rows in a transaction, then checkpoints the log and compacts the
 * file.
 */
package com.elvino.math.data.features.common.analytics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elvino.math.AnalyticsDao;

/**
 * Hand-written in the shape of Room's generated implementation of AnalyticsDatabase (Room finds it
 * by the "_Impl" name): creates the AnalyticsData table and hands out one AnalyticsDao.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Stored in room_master_table on create and given as both the current and the legacy hash, so
     * an existing file opens only if its stored hash equals this string.
     */
    private static final String IDENTITY_HASH = "analytics-db-v1-analytics-data";

    private volatile AnalyticsDao _analyticsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; a version change leads Room to a migration or, where allowed, to
        // dropAllTables followed by createAllTables.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row; key,
                // projectId, data and locked must all be written, since none may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnalyticsData` (`key` TEXT NOT NULL, `projectId` INTEGER NOT NULL, `data` TEXT NOT NULL, `locked` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table is dropped first, then each destructive-migration callback runs on the
                // emptied database.
                db.execSQL("DROP TABLE IF EXISTS `AnalyticsData`");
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
                // The database is kept before the tracker starts and the open callbacks run, so
                // they see it as open.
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
                // Passes without reading db, so only the identity hash guards an existing file.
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
        return new InvalidationTracker(this, "AnalyticsData");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `AnalyticsData`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Checkpointing the write-ahead log after the transaction lets VACUUM reclaim the
            // freed pages; VACUUM itself is skipped while an outer transaction is open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AnalyticsDao analyticsDao() {
        // Double-checked locking: the unlocked read returns the existing DAO, and the locked
        // re-check keeps two threads from each making one.
        if (_analyticsDao != null) {
            return _analyticsDao;
        }
        synchronized (this) {
            if (_analyticsDao == null) {
                _analyticsDao = new AnalyticsDao(this);
            }
            return _analyticsDao;
        }
    }
}
