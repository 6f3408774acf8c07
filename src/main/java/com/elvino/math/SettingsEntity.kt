package com.elvino.math

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored setting of the `.settings.bd` database: the UserPreferences key and its value as
 * written by PreferenceStore (already encrypted; null is never stored, the row is deleted instead).
 */
@Entity(tableName = "settings")
data class SettingsEntity(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String?
)
