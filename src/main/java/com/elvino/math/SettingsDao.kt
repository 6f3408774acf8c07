package com.elvino.math

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Rows of the `settings` table (SettingsDatabase). Blocking calls: the database allows main-thread
 * queries and PreferenceStore runs its writes on its own thread. Implemented by SettingsDao_Impl.
 */
@Dao
interface SettingsDao {
    @Query("SELECT * FROM settings")
    fun getAll(): List<SettingsEntity>

    @Query("SELECT * FROM settings WHERE `key` = :key LIMIT 1")
    fun get(key: String): SettingsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SettingsEntity)

    @Query("DELETE FROM settings WHERE `key` = :key")
    fun delete(key: String)

    @Query("DELETE FROM settings")
    fun clear()
}
