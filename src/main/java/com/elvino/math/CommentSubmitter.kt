/*
 * Builds comment requests for one post, the image first as a base64 data URI and then the text,
 * and sends them with the stored ticket id. It saves the server's returned comments locally on the
 * IO dispatcher, then clears the ticket id. The success value tells whether a ticket id was
 * cleared.
 */
package com.elvino.math

import android.util.Base64
import android.webkit.MimeTypeMap
import com.elvino.math.data.model.main.chat.CommentRequest
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentSubmitter(
    private val postId: String,
    private val text: String?,
    private val imageFile: File?,
    private val repository: CommentRepository
) {
    suspend fun submit(): Result<Boolean> {
        // Fails before reading the image or calling the server when no user uuid is stored.
        if (repository.prefs.userUuid == null)
            return Result.failure(IllegalStateException("Uuid not found"))

        val comments = ArrayList<CommentRequest>().apply {
            imageFile?.let {
                val type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(it.extension)
                val base64 = Base64.encodeToString(it.readBytes(), Base64.DEFAULT)
                add(
                    CommentRequest(
                        commentAnswer = postId,
                        file = ("data:" + (type ?: "image/png") + ";base64," + base64)
                    )
                )
            }
            text?.let {
                add(
                    CommentRequest(
                        commentAnswer = postId,
                        text = it,
                    )
                )
            }
        }

        val ticketId = repository.prefs.fakeTicketId

        // On a send failure, that error is returned; nothing is stored and the ticket id stays
        // set.
        val sent = repository.chat.sendComments(comments, ticketId).getOrElse {
            return Result.failure(it)
        }

        // Store the comments the server returned
        val localSource = (repository.chat as ChatRepositoryImpl).database
        // Insertion runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            localSource.upsertComments(sent)
        }

        val hadTicket = repository.prefs.fakeTicketId != null
        if (hadTicket) {
            repository.prefs.fakeTicketId = null
        }
        return Result.success(hadTicket)
    }
}
