/*
 * Resends chat comments stored with a Failed or Sending status, oldest first, and writes the
 * server's returned copy back through the comments DAO. Each comment gets one save attempt guarded
 * against IOException, followed by an unguarded second save if that attempt failed. Any exception
 * that escapes the pass is logged and becomes a worker retry result. An empty queue or a finished
 * pass returns success.
 */
package com.elvino.math

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.work.ListenableWorker
import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.asCommentRequest
import java.io.IOException
import kotlinx.coroutines.delay

class PendingCommentSyncCoroutine(
    val worker: ChatSyncWorker,
) {
    suspend fun run(): Any =
        try {
            val pendingDao = worker.commentsDao as CommentDaoImpl
            // The second argument is 0 because the statement has no placeholders to bind.
            val query =
                RoomSQLiteQuery.acquire(
                    "SELECT * FROM Comments WHERE sendStatus='Failed' OR sendStatus='Sending' ORDER BY created_at ASC",
                    0,
                )
            // The read runs outside a transaction (false) with a fresh cancellation signal, and
            // the loader is given the DAO and this query.
            @Suppress("UNCHECKED_CAST")
            val pendingComments =
                CoroutinesRoom.execute(
                    pendingDao.roomDatabase,
                    false,
                    CancellationSignal(),
                    CommentLoader(pendingDao, query),
                ) as List<Comment>
            if (pendingComments.isEmpty()) {
                ListenableWorker.Result.success()
            } else {
                for (comment in pendingComments) {
                    var backoffDelay = 100L
                    var response: Result<*>? = null
                    val maxRetry = 1
                    var successful = false
                    // With maxRetry at 1, this loop makes a single attempt. On an IOException it
                    // waits 100 ms and doubles the backoff to 200 ms, which is capped at 1000 ms.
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
                            ErrorLogger.logError(e)
                            delay(backoffDelay)

                            backoffDelay =
                                (backoffDelay * 2.0).toLong().coerceAtMost(1000L)
                        }
                    }
                    // This save sits outside the IOException handler, so if it throws, control
                    // goes to the outer catch and the worker is asked to retry.
                    if (!successful) {
                        response =
                            (worker.chatRepository as ChatRepositoryImpl).saveComments(
                                listOf(comment.asCommentRequest()),
                                comment.ticketId,
                            )
                    }
                    // Takes the first element of the server's list. A failed result, a null
                    // response or an empty list leaves this null, and then the local row is left
                    // alone.
                    val serverComment =
                        (response?.getOrNull() as List<*>?)
                            ?.firstOrNull() as Comment?
                    if (serverComment != null) {
                        // Both writes below run inside Room transactions and happen only when the
                        // server returned a comment. The first write receives both the local id
                        // and the server id.
                        val dao = worker.commentsDao as CommentDaoImpl
                        CoroutinesRoom.execute(
                            dao.roomDatabase,
                            true,
                            CommentRangeDelete(dao, comment.id, serverComment.id),
                        )
                        CoroutinesRoom.execute(
                            dao.roomDatabase,
                            true,
                            DeleteCommentTask(dao, serverComment, 0),
                        )
                    }
                }
                ListenableWorker.Result.success()
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            // Errors are logged, and the run asks for a retry.
            ListenableWorker.Result.retry()
        }
}
