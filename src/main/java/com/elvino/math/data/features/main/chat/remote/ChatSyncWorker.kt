package com.elvino.math.data.features.main.chat.remote

import android.content.Context
import androidx.work.CoroutineWorker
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
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Pending comments sync on IO; PendingCommentSyncCoroutine reads the repository and DAO
        // from this worker.
        PendingCommentSyncCoroutine(this@ChatSyncWorker).run() as Result
    }

}
