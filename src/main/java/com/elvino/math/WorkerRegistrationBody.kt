package com.elvino.math

import com.elvino.math.data.features.common.analytics.InstallTrackWorker

/**
 * The part of the worker registration that runs on the main thread once the chat, push and IP
 * workers are registered: an install event that is stored but not yet accepted by the server is
 * tracked again.
 */
class WorkerRegistrationBody(private val input: AppStartupInitializer) {

    operator fun invoke() {
        val settings = input.settings
        if (settings.installEventId > 0L && !settings.installEventTracked) {
            InstallTrackWorker.schedule(input.context)
        }
    }
}
