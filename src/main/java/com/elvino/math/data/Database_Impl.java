/*
 * Backs the app's Room database. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops and opens the listed tables, and createInvalidationTracker watches the same names so
 * observers learn of writes. Each DAO accessor builds one instance on first use, keeps it in a
 * volatile field and guards creation with double-checked locking on the database object. Several
 * accessors return the same object under different interfaces, so any state a DAO holds is shared
 * across them. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.elvino.math.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elvino.math.AIChatMessageStore;
import com.elvino.math.CommentDao;
import com.elvino.math.CommentDaoImpl;
import com.elvino.math.CommentsDao;
import com.elvino.math.DatabaseDao;
import com.elvino.math.DatabaseDao2;
import com.elvino.math.DatabaseDao3;
import com.elvino.math.DatabaseDao3_Impl;
import com.elvino.math.DatabaseDao_Impl;
import com.elvino.math.ExpertProfileDao;
import com.elvino.math.ExpertProfileDao_Impl;
import com.elvino.math.TicketDao;
import com.elvino.math.TicketDaoImpl;

/**
 * Hand-written in the shape of Room's generated implementation of Database (Room finds it by the
 * "_Impl" name): creates the tables of `.math.bd` and hands out one instance of each DAO.
 * userDao(), commentsDao() and ticketSyncDao() share the Comments DAO; messagesDao(),
 * expertProfileDao() and expertReviewDao() share the expert DAO.
 */
public final class Database_Impl extends Database {
    /**
     * This value is written to room_master_table when the tables are created and passed to
     * RoomOpenHelper as both the current and the legacy hash, so an existing file opens only if
     * its stored value equals this string.
     */
    private static final String IDENTITY_HASH = "math-db-v1";

    /**
     * This one list drives dropping, clearing and invalidation tracking, so a table added in
     * createAllTables must also be added here, or it will be neither emptied nor observed.
     */
    private static final String[] TABLES = {
            "Comments", "tickets", "expert_profile_info", "expert_reviews", "knowledge", "files",
            "purchases", "ai_chat_messages"
    };

    /**
     * Volatile, so the unlocked null check in each accessor sees a fully built DAO that another
     * thread has published.
     */
    private volatile CommentDaoImpl _commentDao;
    private volatile ExpertProfileDao_Impl _expertProfileDao;
    private volatile AIChatMessageStore _aiChatMessageStore;
    private volatile DatabaseDao3_Impl _databaseDao3;
    private volatile DatabaseDao_Impl _databaseDao;
    private volatile TicketDaoImpl _ticketDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; opening a file with another version sends Room through migrations or,
        // where allowed, through dropAllTables and a fresh create.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns without NOT NULL, such as body, status and reply_id, may hold null; all
                // the others must always be written.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Comments` (`id` INTEGER NOT NULL, `ticket_id` INTEGER NOT NULL, `body` TEXT, `translatedBody` TEXT, `lang` TEXT, `created_at` INTEGER NOT NULL, `is_solution` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT, `reply_id` INTEGER, `ticket_priority` TEXT, `expert_id` INTEGER, `files` TEXT NOT NULL, `is_outgoing` INTEGER NOT NULL, `autoSolutionData` TEXT, `sendStatus` TEXT NOT NULL, `is_blur` INTEGER NOT NULL, `message` TEXT NOT NULL, `reply_body` TEXT, `reply_author_name` TEXT, `reply_author_is_expert` INTEGER, `reply_fileUrl` TEXT, `reply_type` TEXT, `reply_fileName` TEXT, `author_name` TEXT, `author_isExpert` INTEGER, `author_img` TEXT, `filefileName` TEXT, `fileurl` TEXT, `fileisImage` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `priority` TEXT NOT NULL, `status` TEXT NOT NULL, `ticket_status` TEXT NOT NULL, `line` INTEGER NOT NULL, `preview_photo` TEXT NOT NULL, `expert_photo` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `lockmain_timer_duration` INTEGER NOT NULL, `locksecondary_timer_duration` INTEGER NOT NULL, `locktimer_expired_message` TEXT NOT NULL, `solvemain_timer_duration` INTEGER NOT NULL, `solvesecondary_timer_duration` INTEGER NOT NULL, `solvetimer_expired_message` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `expert_profile_info` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, `is_online` INTEGER NOT NULL, `raiting` TEXT NOT NULL, `tasks_solved` INTEGER NOT NULL, `tags` TEXT NOT NULL, `education` TEXT NOT NULL, `reviews_count` INTEGER NOT NULL, `rate_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `expert_reviews` (`id` INTEGER NOT NULL, `expert_id` INTEGER NOT NULL, `comment` TEXT NOT NULL, `rate` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `knowledge` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `parent_id` TEXT, `body` TEXT, `is_answer` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `list_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`file_id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `file_url` TEXT NOT NULL, `parent_id` TEXT NOT NULL, PRIMARY KEY(`file_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`uuid` TEXT NOT NULL, `order_id` TEXT NOT NULL, `json_data` TEXT NOT NULL, `token` TEXT NOT NULL, `registered` INTEGER NOT NULL, `signature` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ai_chat_messages` (`id` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `is_error` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table keeps one row, replaced on every create, which holds the
                // identity hash checked on later opens.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The tables are dropped first, so each destructive-migration callback runs after
                // the data is gone.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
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
                // The database is stored before the tracker starts and the callbacks run, so code
                // they reach sees it as open.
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
                // Reports a pass without reading db, so an existing file is accepted as long as
                // its identity hash matches.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // On open, the helper compares room_master_table's hash with IDENTITY_HASH and calls the
        // delegate to create or drop tables.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openHelperCallback)
                .build();
        // The factory from the configuration opens the file named by config.name with this
        // callback; a null name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The observed names must match the created tables exactly, so that Room can map a write
        // on any of them to the queries that read it.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was built to allow
        // main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction, so either every table is emptied or, if a DELETE
            // throws, none is.
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // After the transaction ends, the write-ahead log is checkpointed and the cursor
            // closed, so the deleted rows leave the log before compaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Makes the single CommentDaoImpl on first call. The first null check skips the lock once the
     * DAO exists, and the second, under the lock, keeps two threads from both creating one.
     */
    private CommentDaoImpl commentDao() {
        if (_commentDao != null) {
            return _commentDao;
        }
        synchronized (this) {
            if (_commentDao == null) {
                _commentDao = new CommentDaoImpl(this);
            }
            return _commentDao;
        }
    }

    private ExpertProfileDao_Impl expertDao() {
        if (_expertProfileDao != null) {
            return _expertProfileDao;
        }
        synchronized (this) {
            if (_expertProfileDao == null) {
                _expertProfileDao = new ExpertProfileDao_Impl(this);
            }
            return _expertProfileDao;
        }
    }

    /**
     * userDao, commentsDao and ticketSyncDao all return this one object, so userDao() ==
     * commentsDao() holds.
     */
    @Override
    public CommentDao userDao() {
        return commentDao();
    }

    @Override
    public CommentsDao commentsDao() {
        return commentDao();
    }

    @Override
    public CommentsDao ticketSyncDao() {
        return commentDao();
    }

    /**
     * messagesDao and expertReviewDao are typed as DatabaseDao2 but return the same
     * ExpertProfileDao_Impl as expertProfileDao.
     */
    @Override
    public DatabaseDao2 messagesDao() {
        return expertDao();
    }

    @Override
    public ExpertProfileDao expertProfileDao() {
        return expertDao();
    }

    @Override
    public DatabaseDao2 expertReviewDao() {
        return expertDao();
    }

    /**
     * Returns the single AIChatMessageStore, made on first call with the same double-checked
     * locking.
     */
    @Override
    public AIChatMessageStore analyticsDao() {
        if (_aiChatMessageStore != null) {
            return _aiChatMessageStore;
        }
        synchronized (this) {
            if (_aiChatMessageStore == null) {
                _aiChatMessageStore = new AIChatMessageStore(this);
            }
            return _aiChatMessageStore;
        }
    }

    /**
     * Each remaining accessor follows the same pattern with its own field, so these DAOs are
     * created independently and only when first asked for.
     */
    @Override
    public DatabaseDao3 chatDao() {
        if (_databaseDao3 != null) {
            return _databaseDao3;
        }
        synchronized (this) {
            if (_databaseDao3 == null) {
                _databaseDao3 = new DatabaseDao3_Impl(this);
            }
            return _databaseDao3;
        }
    }

    @Override
    public DatabaseDao settingsDao() {
        if (_databaseDao != null) {
            return _databaseDao;
        }
        synchronized (this) {
            if (_databaseDao == null) {
                _databaseDao = new DatabaseDao_Impl(this);
            }
            return _databaseDao;
        }
    }

    @Override
    public TicketDao ticketDao() {
        if (_ticketDao != null) {
            return _ticketDao;
        }
        synchronized (this) {
            if (_ticketDao == null) {
                _ticketDao = new TicketDaoImpl(this);
            }
            return _ticketDao;
        }
    }
}
