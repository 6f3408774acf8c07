package com.elvino.math.data.features.common.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elvino.math.Dispatchers2
import com.elvino.math.RemoteRepository
import com.elvino.math.UserPreferences
import kotlinx.coroutines.withContext

class InstallTrackWorker(
    context: Context,
    params: WorkerParameters,
    val settings: UserPreferences,
    val remoteRepository: RemoteRepository
) : CoroutineWorker(context, params) {

    /**
     * Runs on Default, not IO; InstallTrackWorkerCoroutine gets this worker and produces the work
     * Result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers2.Default) {
        InstallTrackWorkerCoroutine(this@InstallTrackWorker)
    }

}
