/*
 * Resends pending chat comments in the background. Three entry points enqueue this worker under
 * different unique names: register sets up a 15-minute periodic job, schedule a one-time job that
 * waits for a network, and resend a one-time job with no constraint. Each uses KEEP, so a repeat
 * call adds nothing while a request under that name is still waiting, but the three names can run
 * side by side. doWork passes the worker, with chatRepository and commentsDao, to
 * PendingCommentSyncCoroutine on Dispatchers.IO.
 */
package com.elvino.math.data.features.main.chat.remote

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvino.math.ChatRepository2
import com.elvino.math.CommentsDao
import com.elvino.math.PendingCommentSyncCoroutine
import com.elvino.math.Version
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A custom WorkerFactory must provide chatRepository and commentsDao.
 */
class ChatSyncWorker(
    context: Context,
    params: WorkerParameters,
    val chatRepository: ChatRepository2,
    val commentsDao: CommentsDao
) : CoroutineWorker(context, params) {

    companion object {
        val VERSION: Version = Version(4, 0)

        private const val SYNC_WORK = "com.elvino.math.chat.sync"
        private const val PERIODIC_SYNC_WORK = "com.elvino.math.chat.sync.periodic"

        /**
         * Shared by the periodic and the network-gated one-time requests.
         */
        private val networkConstraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /** At start-up: resends pending comments every 15 minutes while a network is available. */
        @JvmStatic
        fun register(context: Context) {
            // 15 minutes is WorkManager's minimum periodic interval; a shorter value would be
            // raised to it.
            val request = PeriodicWorkRequestBuilder<ChatSyncWorker>(15L, TimeUnit.MINUTES)
                .setConstraints(networkConstraints)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(PERIODIC_SYNC_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
        }

        /** After a failed send: resends pending comments once a network is available. */
        @JvmStatic
        fun schedule(context: Context) {
            val request = OneTimeWorkRequestBuilder<ChatSyncWorker>()
                .setConstraints(networkConstraints)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(SYNC_WORK, ExistingWorkPolicy.KEEP, request)
        }

        /** The service is reachable again (the socket reconnected): resends pending comments now. */
        @JvmStatic
        fun resend(context: Context) {
            val request = OneTimeWorkRequestBuilder<ChatSyncWorker>().build()
            // The separate ".now" name stops KEEP from dropping this unconstrained request while a
            // network-gated one under SYNC_WORK still waits.
            WorkManager.getInstance(context).enqueueUniqueWork("$SYNC_WORK.now", ExistingWorkPolicy.KEEP, request)
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // The cast expects run to return a worker Result; any other value throws, and the work
        // then counts as failed.
        PendingCommentSyncCoroutine(this@ChatSyncWorker).run() as Result
    }

}
