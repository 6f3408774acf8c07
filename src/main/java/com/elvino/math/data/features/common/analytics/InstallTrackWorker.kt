/*
 * Reports the app install in the background. schedule enqueues a single network-gated request, and
 * when WorkManager runs it, doWork passes this worker, which carries settings and
 * remoteRepository, to InstallTrackWorkerCoroutine on Dispatchers.Default and returns its Result.
 */
package com.elvino.math.data.features.common.analytics

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvino.math.InstallTrackWorkerCoroutine
import com.elvino.math.RemoteRepository
import com.elvino.math.UserPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extra constructor values mean a custom WorkerFactory must build this worker.
 */
class InstallTrackWorker(
    context: Context,
    params: WorkerParameters,
    val settings: UserPreferences,
    val remoteRepository: RemoteRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        InstallTrackWorkerCoroutine(this@InstallTrackWorker).run()
    }

    companion object {
        /**
         * Sends the install event once a network is available (unique work "<package>.install"; a
         * request already waiting is kept), retrying with a 20 s linear backoff.
         */
        @JvmStatic
        fun schedule(context: Context) {
            val request = OneTimeWorkRequestBuilder<InstallTrackWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 20L, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(context.packageName + ".install", ExistingWorkPolicy.KEEP, request)
        }
    }
}
