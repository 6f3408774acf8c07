package com.elvino.math

import android.os.CancellationSignal
import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.asCommentRequest
import java.io.IOException

class PendingCommentSyncCoroutine(
    val worker: ChatSyncWorker,
) {
    suspend fun run(): Any =
        try {
            val pendingDao = worker.commentsDao as CommentDaoImpl
            val query =
                RoomSql.acquireQuery(
                    0,
                    "SELECT * FROM Comments WHERE sendStatus='Failed' OR sendStatus='Sending' ORDER BY created_at ASC",
                )
            @Suppress("UNCHECKED_CAST")
            val pendingComments =
                CoroutineUtils.executeQuery(
                    pendingDao.roomDatabase,
                    false,
                    CancellationSignal(),
                    CommentListQuery(pendingDao, query),
                ) as List<Comment>
            // With nothing pending, the run reports success without calling the repository.
            if (pendingComments.isEmpty()) {
                WorkerSuccessKt.success()
            } else {
                for (comment in pendingComments) {
                    val backoffState =
                        BackoffState().apply {
                            this.value = 100L
                        }
                    var response: Result<*>? = null
                    val maxRetry = 1
                    var successful = false
                    // With maxRetry of 1, this makes a single attempt; an IOException waits 100 ms
                    // before the extra call below.
                    for (attempt in 0..<maxRetry) {
                        try {
                            response =
                                (worker.chatRepository as ChatRepositoryImpl).saveComments(
                                    listOf(comment.asCommentRequest()),
                                    comment.ticketId,
                                )
                            successful = true
                            break
                        } catch (e: IOException) {
                            ErrorLogger.instance.logError(e)
                            DelayUtils.delay(backoffState.value)

                            // The backoff doubles up to a 1000 ms cap: 100, 200, 400, 800, 1000.
                            backoffState.value =
                                (backoffState.value * 2.0).toLong().coerceAtMost(1000L)
                        }
                    }
                    if (!successful) {
                        // This call sits outside the IOException catch, so a second failure
                        // reaches the outer handler and ends the whole batch.
                        response =
                            (worker.chatRepository as ChatRepositoryImpl).saveComments(
                                listOf(comment.asCommentRequest()),
                                comment.ticketId,
                            )
                    }
                    // Only the first returned comment is used; a failed result or an empty list
                    // leaves the local row unchanged.
                    val serverComment =
                        (response?.getOrNull() as List<*>?)
                            ?.firstOrNull() as Comment?
                    if (serverComment != null) {
                        val dao = worker.commentsDao as CommentDaoImpl
                        DatabaseCalls.execute(
                            dao.roomDatabase,
                            CommentRangeDelete(dao, comment.id, serverComment.id),
                        )
                        CoroutineUtils.executeWrite(
                            dao.roomDatabase,
                            DeleteCommentTask(dao, serverComment, 0),
                        )
                    }
                }
                SuccessResult()
            }
        } catch (e: Exception) {
            ErrorLogger.instance.logError(e)
            // Errors are logged, but the run still returns SuccessResult.
            SuccessResult()
        }
}
