package com.elvino.math.data.features.utils.push

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvino.math.AuthRepository
import com.elvino.math.BillingDataSync2
import com.elvino.math.UserPreferences
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope

@HiltWorker
internal class PushRegisterWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val settings: UserPreferences,
    private val authRepository: AuthRepository,
    private val pushRepository: BillingDataSync2
) : CoroutineWorker(context, params) {

    /**
     * Any exception, including cancellation, becomes failure rather than retry, so WorkManager
     * does not reschedule it.
     */
    override suspend fun doWork() = coroutineScope {
        try {
            registerTokenCoroutine(this@PushRegisterWorker)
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
    }
}
