package com.elvino.math.data.features.utils.push

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvino.math.AuthRepository
import com.elvino.math.BillingDataSync2
import com.elvino.math.RegisterTokenCoroutine
import com.elvino.math.UserPreferences
import kotlinx.coroutines.coroutineScope

class PushRegisterWorker(
    context: Context,
    params: WorkerParameters,
    val settings: UserPreferences,
    val authRepository: AuthRepository,
    val pushRepository: BillingDataSync2
) : CoroutineWorker(context, params) {

    /**
     * Any exception, including cancellation, becomes failure rather than retry, so WorkManager
     * does not reschedule it.
     */
    override suspend fun doWork() = coroutineScope {
        try {
            RegisterTokenCoroutine(this@PushRegisterWorker).run(this) as Result
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        /**
         * Each call enqueues a separate, unconstrained request, so repeated token refreshes can
         * queue duplicates.
         */
        fun enqueue(context: Context) {
            WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<PushRegisterWorker>().build())
        }

        /** At start-up: registers the push token once a network is available; a request already waiting is kept. */
        @JvmStatic
        fun register(context: Context) {
            val request = OneTimeWorkRequestBuilder<PushRegisterWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(context.packageName + ".push.register", ExistingWorkPolicy.KEEP, request)
        }
    }
}
