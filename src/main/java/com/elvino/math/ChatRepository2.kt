package com.elvino.math

import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentRequest

/**
 * The expert chat's repository (ChatRepositoryImpl): ticket actions and messages on the chat API,
 * comments kept in the Comments table.
 */
interface ChatRepository2 {
    suspend fun askQuestion(ticketID: Int, message: String): Result<Unit>
    suspend fun closeTicket(ticketID: Int): Result<CloseTicketModel>
    suspend fun dismissPopUp(ticketID: Int, message: String): Result<Unit>
    suspend fun closePopUp(ticketID: Int, message: String): Result<Unit>
    suspend fun submitExpertReview(expertReview: ExpertReviewModel): Result<Unit>
    suspend fun getCommentById(id: Long): Comment?
    suspend fun refreshComments(ticketId: Int?, isScrollingUp: Boolean, fullSync: Boolean): Result<List<Comment>>
    suspend fun getUnsyncedComments(ticketId: Int?, isScrollingUp: Boolean, fullSync: Boolean): Result<List<Comment>>
    suspend fun saveComments(comments: List<Comment>, ticketId: Int?): Result<Unit>
    suspend fun sendComments(requests: List<CommentRequest>, ticketId: Int?): Result<List<Comment>>

    /** Deletes the comments stored on this device. */
    suspend fun clearComments()
}
