package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment
import kotlinx.coroutines.flow.StateFlow

/** Builds the chat of one ticket (ChatFragmentDeps in the DI graph, wrapped by ChatUseCase). */
fun interface ChatProviderFactory {
    fun create(ticketId: Int?): IChatProvider
}

/**
 * The expert chat of one ticket: its comments as stored in the Comments table, the history
 * loaded from the server, the messages the user sends and the rating prompt.
 */
interface IChatProvider {
    val ticketId: Int?

    /** The ticket's comments, oldest first. */
    val comments: StateFlow<List<Comment>>

    /** True while a message of this chat is being sent. */
    val uploading: StateFlow<Boolean>

    /** Reads the ticket's comments from the Comments table again. */
    suspend fun reload()

    /** Loads the ticket's history from the server (ticket/show/v3) into the Comments table. */
    suspend fun loadHistory(): Result<List<Comment>>

    /** Reloads the ticket row (ticket/user with the ticket's id). */
    suspend fun refreshTicket(): Result<Unit>

    suspend fun getCommentById(id: Long): Comment?

    /** Sends a text message, optionally replying to [replyId]. */
    suspend fun sendText(text: String, replyId: Long?): Result<List<Comment>>

    /** Sends an image given as a data URI ("data:<mime>;base64,..."), with an optional text. */
    suspend fun sendFile(dataUri: String, fileName: String, text: String?, replyId: Long?): Result<List<Comment>>

    /** Sends again a message whose sending failed. */
    suspend fun retry(messageId: Long): Result<List<Comment>>

    /**
     * Closes the ticket (ticket/need-close/v3); the answer says whether to rate the expert, and
     * which expert.
     */
    suspend fun getExpertReviewStatus(): Result<CloseTicketModel>
}
