/*
 * Room database with only the SettingsEntity table at version 1 and no exported schema;
 * settingsDao is its only accessor.
 */
package com.elvino.math.data.features.common.settings

import androidx.room.RoomDatabase
import com.elvino.math.SettingsDao
import com.elvino.math.SettingsEntity

@androidx.room.Database(entities = [SettingsEntity::class], version = 1, exportSchema = false)
abstract class SettingsDatabase: RoomDatabase() {
    abstract fun settingsDao(): SettingsDao
}
