package com.elvino.math

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.elvino.math.data.model.common.analylics.AnalyticsEntity

/**
 * The analytics events waiting for upload (AnalyticsData table of the `.anal.bd` database, provider 2):
 * events that could not be sent are stored here and AnalyticsUploadWorker sends them later in batches.
 */
class AnalyticsLocalRepository(val analyticsDao: AnalyticsDao) {

    /** Stores one event for a later upload. */
    suspend fun insert(entity: AnalyticsEntity) {
        CoroutinesRoom.execute(analyticsDao.db, true) {
            analyticsDao.entityAdapter.insert(entity)
        }
    }

    /** The number of stored events. */
    suspend fun count(): Long {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM AnalyticsData", 0)
        return CoroutinesRoom.execute(
            analyticsDao.db, false, CancellationSignal(), AnalyticsQueryCallable(analyticsDao, query, 1)
        ) as Long
    }

    /** At most [limit] stored events, oldest rows first as SQLite returns them. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEntries(limit: Int): List<AnalyticsEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AnalyticsData LIMIT ?", 1)
        query.bindLong(1, limit.toLong())
        return CoroutinesRoom.execute(
            analyticsDao.db, false, CancellationSignal(), AnalyticsQueryCallable(analyticsDao, query, 0)
        ) as List<AnalyticsEntity>
    }

    /** Removes events that were sent, in one transaction. */
    suspend fun delete(entries: List<AnalyticsEntity>) {
        CoroutinesRoom.execute(analyticsDao.db, true) {
            val statement = analyticsDao.db.compileStatement("DELETE FROM AnalyticsData WHERE id = ?")
            try {
                for (entry in entries) {
                    statement.bindLong(1, entry.id)
                    statement.executeUpdateDelete()
                    statement.clearBindings()
                }
            } finally {
                statement.close()
            }
        }
    }
}
