/*
 * Saves a chat comment by building a temporary comment, storing it locally, then uploading it and
 * replacing it with the server copy. With no signed-in user it only triggers a ticket sync. On any
 * upload failure the temporary row is deleted and ChatSyncWorker is scheduled.
 */
package com.elvino.math

import androidx.room.withTransaction
import com.elvino.math.data.features.main.chat.remote.ChatSyncWorker
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.SendStatus
import com.elvino.math.data.model.main.chat.asCommentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import kotlin.math.min

class CommentSyncTask(
    val service: TicketRepositoryImpl2,
    val commentId: Long?,
    val chatId: String
) {
    suspend fun run(): Result<Boolean> {
        val uuid = service.settings.getCurrentUser()?.uuid
        val h = service.ticketDao
        // A null id skips the lookup, so existing is null.
        val existing = if (commentId != null) {
            h.getCommentsByIds(listOf(commentId)).firstOrNull()
        } else null

        val tempComment = withContext(
            s52.b,
            PickedImageCommentCoroutine(h, existing, chatId, null) as suspend CoroutineScope.() -> Comment
        )
        return try {
            // Stored before any network call; every failure path below deletes it by its id.
            h.insertComment(tempComment)

            // Without a user uuid nothing is uploaded: it waits 2000 ms, syncs tickets and reports
            // success.
            if (uuid == null) {
                delay(2000L)
                service.syncTickets()
                return Result.success(true)
            }

            // Retries on IOException with growing delay, then makes one last attempt
            var delayMs = 100L
            // With maxRetries 1 the loop tries once: if that throws IOException it waits 100 ms,
            // delayMs becomes 200, and the loop ends with response still null.
            val maxRetries = 1
            var attempt = 0
            var response: Result<List<Comment>>? = null
            while (attempt < maxRetries) {
                try {
                    response = service.chatRepository.saveComments(
                        listOf(tempComment.asCommentRequest()),
                        service.ticketId
                    )
                    break
                } catch (e: IOException) {
                    Timber.e(e)
                    delay(delayMs)
                    delayMs = min((delayMs * 2.0).toLong(), 1000L)
                    attempt++
                }
            }
            // Runs only when every loop attempt threw; an exception here skips the inner catch and
            // reaches the outer one.
            val result = response ?: service.chatRepository.saveComments(
                listOf(tempComment.asCommentRequest()),
                service.ticketId
            )

            val realComment = result.getOrNull()?.firstOrNull()?.copy(sendStatus = SendStatus.Send)
            if (realComment != null) {
                service.database.withTransaction(
                    ChatCommentUpdateCoroutine(service, tempComment, realComment, null) as suspend () -> Unit
                )
                Result.success(true)
            } else {
                h.deleteCommentById(tempComment.id)
                ChatSyncWorker.VERSION.schedule(service.context)
                // A successful result that holds no comment fails with IOException.
                Result.failure(result.exceptionOrNull() ?: IOException("Null Response!"))
            }
        } catch (e: Exception) {
            h.deleteCommentById(tempComment.id)
            ChatSyncWorker.VERSION.schedule(service.context)
            Timber.e(e)
            Result.failure(e)
        }
    }
}
