package com.elvino.math.data.features.main.chat.remote

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.elvino.math.ChatRepository2
import com.elvino.math.CommentsDao
import com.elvino.math.PendingCommentSyncCoroutine
import com.elvino.math.Version
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSyncWorker(
    context: Context,
    params: WorkerParameters,
    val chatRepository: ChatRepository2,
    val commentsDao: CommentsDao
) : CoroutineWorker(context, params) {

    companion object {
        val VERSION: Version = Version(4, 0)

        /**
         * Queues a run that re-sends the pending comments once the network is up; a run asked for
         * while one is queued or running follows it.
         */
        fun schedule(context: Context) {
            val request = OneTimeWorkRequestBuilder<ChatSyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork("ChatSyncWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Pending comments sync on IO; PendingCommentSyncCoroutine reads the repository and DAO
        // from this worker.
        PendingCommentSyncCoroutine(this@ChatSyncWorker).run() as Result
    }

}
