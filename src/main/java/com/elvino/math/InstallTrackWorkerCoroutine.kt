package com.elvino.math

import com.elvino.math.data.features.common.analytics.InstallTrackWorker
import com.elvino.math.data.model.main.auth.EventType

class InstallTrackWorkerCoroutine(private val worker: InstallTrackWorker) {

    suspend fun run(): WorkResult {
        return try {
            val settings = worker.settings
            // Once the tracked flag is set, the install event is never sent again.
            if (ComposeHelpers.getStateValue(settings.installEventTracked)) {
                return WorkResult.success()
            }
            // A missing or non-positive event id asks for a retry; a missing profile or uuid below
            // fails outright.
            val installTrackEventId = settings.getInstallEventId2().takeIf { it > 0L } ?: return WorkRetry()
            val user = settings.getProfile2() ?: return WorkFailure()
            if (user.uuid == null) return WorkFailure()

            val remoteRepository = worker.remoteRepository

            val result = remoteRepository(
                installTrackEventId,
                EventType.Install,
                null,
                null
            )
            if (result.isSuccess) {
                // The flag is set only after the server accepts the event.
                ComposeHelpers.assignValue(settings.installEventTracked, true)
                return WorkResult.success()
            }
            WorkFailure()
        } catch (t: Exception) {
            ErrorLogger.e(t)
            return WorkFailure()
        }
    }

}
