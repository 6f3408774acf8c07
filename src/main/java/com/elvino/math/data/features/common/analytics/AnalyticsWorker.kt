/*
 * Uploads stored analytics events in the background through WorkManager. schedule enqueues one
 * network-gated request under a fixed unique name; when it runs, doWork passes this worker to
 * AnalyticsUploadWorker, which reaches the local and remote repositories and PaymentMarker through
 * it, and returns the Result that call produces.
 */
package com.elvino.math.data.features.common.analytics

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvino.math.AnalyticsLocalRepository
import com.elvino.math.AnalyticsUploadWorker
import com.elvino.math.PaymentMarker
import com.elvino.math.RemoteRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager's default factory only builds workers from a Context and WorkerParameters, so a
 * custom WorkerFactory must supply the three extra constructor values.
 */
class AnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    val localRepository: AnalyticsLocalRepository,
    val remoteRepository: RemoteRepository2,
    val securityProvider: PaymentMarker
) : CoroutineWorker(context, params) {

    /**
     * Moves off CoroutineWorker's default Dispatchers.Default so blocking disk and network calls
     * run on the IO pool.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        AnalyticsUploadWorker(this@AnalyticsWorker)()
    }

    companion object {
        /**
         * Renaming this lets an upload already queued under the old name run beside a new one.
         */
        private const val WORK_NAME = "com.elvino.math.analytics.upload"

        /**
         * Asks for one upload of the stored events once a network is available. An upload already
         * waiting is kept, so many failed sends schedule one upload.
         */
        @JvmStatic
        fun schedule(context: Context) {
            val request = OneTimeWorkRequestBuilder<AnalyticsWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
        }
    }
}
