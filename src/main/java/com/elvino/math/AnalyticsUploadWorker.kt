/*
 * Uploads queued analytics rows: it counts rows in AnalyticsData, reads at most 20, groups them by
 * projectId and sends one encrypted request per project. A project's rows are deleted only after
 * its request returns success, so rows that failed stay in the table for a later run. Any error
 * result makes the whole run return retry. Any thrown exception is logged and also returns retry.
 */
package com.elvino.math

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.work.ListenableWorker.Result
import com.elvino.math.data.features.common.analytics.AnalyticsWorker
import com.elvino.math.data.model.common.analylics.AnalyticsEntity
import com.elvino.math.data.model.common.analylics.RemoteResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsUploadWorker(
    private val worker: AnalyticsWorker
) {
    suspend operator fun invoke(): Result {
        // Held outside the loop so that one failed project marks the whole run for retry, even if
        // later projects succeed.
        val hasError = BooleanHolder()

        return try {
            val localRepository = worker.localRepository as AnalyticsLocalRepository
            val localDao = localRepository.analyticsDao
            val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM AnalyticsData", 0)
            val count = (CoroutinesRoom.execute(
                localDao.db, false, CancellationSignal(), AnalyticsQueryCallable(localDao, countQuery, 1)
            ) as Number).toLong()

            // An empty table ends the run before any query or request is built.
            if (count == 0L) return Result.success()

            // Get entries grouped by projectId
            val entriesQuery = RoomSQLiteQuery.acquire("SELECT * FROM AnalyticsData LIMIT ?", 1)
            // Caps a run at 20 rows, so 45 queued rows need at least three successful runs to
            // drain.
            entriesQuery.bindLong(1, 20)
            val allEntries = CoroutinesRoom.execute(
                localDao.db, false, CancellationSignal(), AnalyticsQueryCallable(localDao, entriesQuery, 0)
            ) as Iterable<AnalyticsEntity>
            val entriesByProject: Map<Int, List<AnalyticsEntity>> = allEntries.groupBy { it.projectId }

            for ((projectId, projectEntries) in entriesByProject) {
                // Combine data
                val combinedData = StringBuilder()
                for (entry in projectEntries) {
                    val str: String? = entry.data
                    // Null data is skipped, so a project whose rows all hold null still sends the
                    // encryption of an empty string.
                    if (str != null) combinedData.append(str)
                }

                val encrypted = worker.securityProvider.encrypt(combinedData.toString())

                // Send request
                val result = withContext(Dispatchers.IO) {
                    sendRequest(
                        body = encrypted,
                        network = worker.remoteRepository as NetworkAvailabilityChecker,
                        requestCode = projectId
                    )
                }

                when (result) {
                    is RemoteResult.Success<*> -> {
                        localRepository.delete(projectEntries)
                    }

                    is RemoteResult.Error -> {
                        hasError.value = true
                    }
                }
            }

            if (hasError.value) Result.retry() else Result.success()
        } catch (e: Exception) {
            ErrorLogger.e(e)
            Result.retry()
        }
    }
}
