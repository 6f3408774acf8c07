/*
 * Sends a one-time install event for the stored profile and records success in settings so later
 * runs finish immediately. Missing preconditions lead either to retry or to failure.
 */
package com.elvino.math

import androidx.work.ListenableWorker
import com.elvino.math.data.features.common.analytics.InstallTrackWorker
import com.elvino.math.data.model.main.auth.EventType

class InstallTrackWorkerCoroutine(private val worker: InstallTrackWorker) {

    suspend fun run(): ListenableWorker.Result {
        return try {
            val settings = worker.settings
            if (settings.installEventTracked) {
                return ListenableWorker.Result.success()
            }
            // A missing or non-positive event id, for example 0, asks WorkManager to retry later
            // instead of failing.
            val installTrackEventId = settings.getInstallEventId2().takeIf { it > 0L } ?: return ListenableWorker.Result.retry()
            val user = settings.getProfile2() ?: return ListenableWorker.Result.failure()
            // Without a profile that has a uuid the event cannot be sent, so the work fails
            // permanently.
            if (user.uuid == null) return ListenableWorker.Result.failure()

            val remoteRepository = worker.remoteRepository

            val result = remoteRepository(
                installTrackEventId,
                EventType.Install,
                null,
                null
            )
            if (result.isSuccess) {
                // The flag is set only after a successful send, so the check above short-circuits
                // later runs.
                settings.installEventTracked = true
                return ListenableWorker.Result.success()
            }
            // A failed send ends as failure, not retry.
            ListenableWorker.Result.failure()
        } catch (t: Exception) {
            ErrorLogger.e(t)
            return ListenableWorker.Result.failure()
        }
    }

}
