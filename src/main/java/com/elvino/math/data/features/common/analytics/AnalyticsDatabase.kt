/*
 * Room database holding only the AnalyticsEntity table at schema version 1, with no exported
 * schema; analyticsDao is its single accessor.
 */
package com.elvino.math.data.features.common.analytics

import androidx.room.RoomDatabase
import com.elvino.math.AnalyticsDao
import com.elvino.math.data.model.common.analylics.AnalyticsEntity

@androidx.room.Database(entities = [AnalyticsEntity::class], version = 1, exportSchema = false)
abstract class AnalyticsDatabase : RoomDatabase() {
    abstract fun analyticsDao(): AnalyticsDao
}
