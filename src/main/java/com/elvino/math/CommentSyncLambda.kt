/*
 * Builds a reply comment off the calling thread and inserts it locally. When the user has a uuid,
 * it sends the comment to the server and, on success, swaps the local id for the server's id.
 * Without a uuid it only waits and refreshes the comments. If anything fails after the build, it
 * deletes the local row and schedules ChatSyncWorker.
 */
package com.elvino.math

import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.SendStatus
import com.elvino.math.data.model.main.chat.asCommentRequest
import kotlinx.coroutines.withContext
import java.io.IOException

internal class CommentSyncLambda(
    private val worker: TicketRepositoryImpl2,
    private val remoteId: Long?,
    private val token: String
) {
    suspend operator fun invoke(): Result<Boolean> {
        val dao = worker.ticketDao as CommentDaoImpl
        val uuid = worker.settings.getUser()?.uuid

        // Null when remoteId is null or no stored comment has that id.
        val localComment = remoteId?.let { id -> CollectionUtils.firstOrNull(dao.getCommentsByIds(listOf(id))) }

        // The build runs outside the try below, so if it throws, nothing has been inserted and
        // nothing is deleted.
        val commentToInsert: Comment = withContext(Dispatchers2.background) {
            ReplyCommentBuilder(worker.ticketDao, localComment, token).build()
        }

        try {
            dao.insertComment(commentToInsert)

            // A null uuid skips the network call and reports success after a 2000 ms wait and a
            // refresh.
            if (uuid != null) {
                val delay = BackoffDelay().apply { delayMs = 100L }
                val maxDelay = 1000L
                val factor = 2.0
                // With one pass, an IOException costs one 100 ms wait before the final call at the
                // elvis below. The doubling, e.g. 100 to 200 ms capped at 1000, is computed but
                // never used.
                var remaining = 1

                val repo = worker.chatRepository as ChatRepositoryImpl
                var response: Result<List<Comment>>? = null

                // Retry on I/O errors with a growing delay, then make one last attempt.
                while (remaining > 0) {
                    try {
                        response = repo.saveComments(listOf(commentToInsert.asCommentRequest()), worker.ticketId)
                        break
                    } catch (e: IOException) {
                        LogHelper.e(e)
                        DelayHelper.delay(delay.delayMs)
                        delay.delayMs = (delay.delayMs * factor).toLong()
                        if (delay.delayMs > maxDelay) delay.delayMs = maxDelay
                        remaining--
                    }
                }
                // Exceptions from this last attempt go to the outer catch.
                val result = response
                    ?: repo.saveComments(listOf(commentToInsert.asCommentRequest()), worker.ticketId)

                // Only the first returned comment is used; an empty list counts as a failure.
                val sentComment = result.getOrNull()
                    ?.let { CollectionUtils.firstOrNull(it) }
                    ?.copy(sendStatus = SendStatus.Send)

                if (sentComment != null) {
                    DbCalls.runWrite(dao.database, ReplaceCommentIdCall(dao, commentToInsert.id, sentComment.id))
                    DbSupport.runSuspending(dao.database, CommentDaoCall(dao, sentComment, 0))
                    return Result.success(true)
                }

                dao.deleteCommentById(commentToInsert.id)
                ChatSyncWorker.schedule(worker.context)
                // A successful but empty response becomes an IOException here.
                return Result.failure(result.exceptionOrNull() ?: IOException("Null Response!"))
            } else {
                DelayHelper.delay(2000L)
                worker.refreshComments()
                return Result.success(true)
            }
        } catch (e: Exception) {
            dao.deleteCommentById(commentToInsert.id)
            ChatSyncWorker.schedule(worker.context)
            LogHelper.e(e)
            return Result.failure(e)
        }
    }
}
