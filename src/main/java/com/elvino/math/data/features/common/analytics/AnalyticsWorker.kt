package com.elvino.math.data.features.common.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elvino.math.Dispatchers2
import com.elvino.math.DatabaseProvider
import com.elvino.math.PaymentMarker
import com.elvino.math.RemoteRepository2
import kotlinx.coroutines.withContext

/**
 * The repositories are public vals; AnalyticsUploadWorker receives this worker and can reach them
 * through it.
 */
class AnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    val localRepository: DatabaseProvider,
    val remoteRepository: RemoteRepository2,
    val securityProvider: PaymentMarker
) : CoroutineWorker(context, params) {

    /**
     * The upload runs on the IO dispatcher, and AnalyticsUploadWorker's value becomes the work
     * Result.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers2.IO) {
        AnalyticsUploadWorker(this@AnalyticsWorker)
    }

}
