/*
 * Runs the settings DAO's SQL by hand on a RoomDatabase. Reads pass their arguments to db.query as
 * bound values and turn each cursor row into a SettingsEntity, reading a SQL NULL value as null.
 * Each write compiles a single statement inside a transaction that is marked successful only after
 * the statement has run, so an exception rolls it back. Every method first asserts that no
 * suspending transaction is open, because these calls block the calling thread.
 */
package com.elvino.math

import androidx.room.RoomDatabase

/**
 * Hand-written counterpart of what Room generates for SettingsDao: every statement takes its
 * values as bound parameters.
 */
class SettingsDao_Impl(private val db: RoomDatabase) : SettingsDao {

    override fun getAll(): List<SettingsEntity> {
        // Room throws here if a coroutine (suspending) transaction is open, so this blocking read
        // cannot run inside one.
        db.assertNotSuspendingTransaction()
        val cursor = db.query("SELECT * FROM settings", arrayOf<Any?>())
        cursor.use {
            val keyIndex = it.getColumnIndexOrThrow("key")
            val valueIndex = it.getColumnIndexOrThrow("value")
            // Sizing the list to the cursor's row count means adding the rows never makes it grow;
            // an empty table gives an empty list.
            val result = ArrayList<SettingsEntity>(it.count)
            while (it.moveToNext()) {
                result.add(
                    SettingsEntity(
                        it.getString(keyIndex),
                        if (it.isNull(valueIndex)) null else it.getString(valueIndex)
                    )
                )
            }
            return result
        }
    }

    override fun get(key: String): SettingsEntity? {
        db.assertNotSuspendingTransaction()
        val cursor = db.query("SELECT * FROM settings WHERE `key` = ? LIMIT 1", arrayOf<Any?>(key))
        cursor.use {
            val keyIndex = it.getColumnIndexOrThrow("key")
            val valueIndex = it.getColumnIndexOrThrow("value")
            // The key is the primary key and the query has LIMIT 1, so there is at most one row;
            // with no row the result is null.
            return if (it.moveToFirst()) {
                SettingsEntity(it.getString(keyIndex), if (it.isNull(valueIndex)) null else it.getString(valueIndex))
            } else {
                null
            }
        }
    }

    override fun insert(entity: SettingsEntity) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            // INSERT OR REPLACE matches the DAO's REPLACE conflict strategy: a row with the same
            // key is overwritten. The use block closes the statement even when it fails.
            db.compileStatement("INSERT OR REPLACE INTO `settings` (`key`,`value`) VALUES (?,?)").use { statement ->
                statement.bindString(1, entity.key)
                val value = entity.value
                // A null value is bound as SQL NULL, because bindString does not accept null.
                if (value == null) statement.bindNull(2) else statement.bindString(2, value)
                statement.executeInsert()
            }
            // Without this call, endTransaction below rolls the write back, which is what happens
            // when the statement throws.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun delete(key: String) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            db.compileStatement("DELETE FROM settings WHERE `key` = ?").use { statement ->
                statement.bindString(1, key)
                statement.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun clear() {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            // Removes every row; on an empty table it changes nothing and still commits.
            db.compileStatement("DELETE FROM settings").use { it.executeUpdateDelete() }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
