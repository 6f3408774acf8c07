package com.elvino.math

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.elvino.math.data.model.common.analylics.AnalyticsEntity

/**
 * DAO of the AnalyticsData table (AnalyticsDatabase), in the shape of Room's generated
 * implementation: the app runs its queries and writes through the database and the insert adapter
 * held here. __db, db and database are the same database under the names its callers use.
 */
class AnalyticsDao(database: RoomDatabase) {
    @JvmField
    val __db: RoomDatabase = database

    @JvmField
    val db: RoomDatabase = database

    @JvmField
    val database: RoomDatabase = database

    /** id 0 lets SQLite assign the next id. */
    @JvmField
    val entityAdapter: EntityInsertionAdapter<AnalyticsEntity> = object : EntityInsertionAdapter<AnalyticsEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `AnalyticsData` (`key`,`projectId`,`data`,`locked`,`id`) VALUES (?,?,?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: AnalyticsEntity) {
            statement.bindString(1, entity.key)
            statement.bindLong(2, entity.projectId.toLong())
            statement.bindString(3, entity.data)
            statement.bindLong(4, if (entity.locked) 1L else 0L)
            statement.bindLong(5, entity.id)
        }
    }
}
