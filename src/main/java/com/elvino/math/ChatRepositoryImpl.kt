/*
 * Wraps the chat HTTP API and the local comments DAO behind ChatRepository2, and turns every
 * network call into a Kotlin Result. Each remote method posts a request object and treats a
 * non-success response as a failure carrying the response's error message. Thrown exceptions are
 * caught and become failures too, and mapCatching then converts the body into app models. Fetching
 * comments also writes them to the database, which is why getUnsyncedComments must read local rows
 * before fetching. Sending returns the server-saved comments without storing them, while
 * saveComments only writes locally.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.AskQuestionRequest
import com.elvino.math.data.model.main.chat.ChatData
import com.elvino.math.data.model.main.chat.ChatResponse
import com.elvino.math.data.model.main.chat.ClosePopUpRequest
import com.elvino.math.data.model.main.chat.CloseTicketRequest
import com.elvino.math.data.model.main.chat.CloseTicketResponse
import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.CommentBatchRequest
import com.elvino.math.data.model.main.chat.CommentRequest
import com.elvino.math.data.model.main.chat.DataResponse
import com.elvino.math.data.model.main.chat.LoadMessagesRequest
import com.elvino.math.data.model.main.chat.Message
import com.elvino.math.data.model.main.chat.asComment
import com.elvino.math.data.model.main.chat.asModel
import com.elvino.math.data.model.main.chat.asRequest
import com.elvino.math.CommonUtils2.bumpTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRepositoryImpl(
    val api: ChatApi,
    val database: CommentsDao,
) : ChatRepository2 {

    suspend fun fetchComments(
        ticketId: Int?,
        isScrollingUp: Boolean,
        fullSync: Boolean
    ): Result<List<Comment>> {
        // A full sync loads a larger page
        val limit = if (fullSync) 100 else 20
        val chatResult: Result<ChatResponse<ChatData>> = try {
            val request = LoadMessagesRequest(
                ticketId = ticketId,
                limit = limit,
            )

            val response = api.loadMessages(request)

            if (response.isSuccess) {
                // requireNotNull throws inside the try when a successful response has no body, so
                // an empty success also ends as a failure.
                Result.success(requireNotNull(response.body))
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        // mapCatching runs only on success, and a throw from the database upsert turns the result
        // into a failure even though the network call worked. Null entries and entries whose
        // asComment is null are dropped. A missing data or comments list gives an empty list,
        // which is still passed to upsertComments.
        return chatResult.mapCatching { chatResponse ->
            val commentList = chatResponse.data?.comments
                ?.mapNotNull {
                    it?.asComment()?.bumpTimestamp()
                } ?: emptyList()
            // Stored before returning, so callers that read the DAO afterwards see the fetched
            // page.
            database.upsertComments(commentList)
            commentList
        }
    }

    override suspend fun askQuestion(ticketID: Int, message: String): Result<Unit> {
        return try {
            val response = api.askQuestion(AskQuestionRequest(ticketID, message))
            if (response.isSuccess) {
                // Only the presence of the body is checked, since its Unit value carries nothing.
                val result = requireNotNull(response.body)
                Result.success(result)
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun closeTicket(ticketID: Int): Result<CloseTicketModel> {
        val responseResult: Result<DataResponse<CloseTicketResponse>> = try {
            val response = api.closeTicket(CloseTicketRequest(ticketID))
            if (response.isSuccess) {
                Result.success(requireNotNull(response.body))
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        // data!! throws when the server sends no data, and mapCatching turns that into a failed
        // Result instead of a crash.
        return responseResult.mapCatching { it.data!!.asModel() }
    }

    override suspend fun dismissPopUp(ticketID: Int, message: String): Result<Unit> {
        return try {
            // Uses the same request type as closePopUp but calls needUnsolvedClose instead of
            // needClosePopup.
            val response = api.needUnsolvedClose(ClosePopUpRequest(ticketID, message))
            if (response.isSuccess) {
                val result = requireNotNull(response.body)
                Result.success(result)
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun closePopUp(ticketID: Int, message: String): Result<Unit> {
        return try {
            val response = api.needClosePopup(ClosePopUpRequest(ticketID, message))
            if (response.isSuccess) {
                val result = requireNotNull(response.body)
                Result.success(result)
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun submitExpertReview(expertReview: ExpertReviewModel): Result<Unit> {
        return try {
            val response = api.storeExpertReview(expertReview.asRequest())
            if (response.isSuccess) {
                val result = requireNotNull(response.body)
                Result.success(result)
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * singleOrNull gives null both when no row matches and when more than one does.
     */
    override suspend fun getCommentById(id: Long): Comment? =
        database.getCommentsByIds(listOf(id)).singleOrNull()

    override suspend fun refreshComments(
        ticketId: Int?,
        isScrollingUp: Boolean,
        fullSync: Boolean
    ): Result<List<Comment>> = fetchComments(ticketId, isScrollingUp, fullSync)

    override suspend fun getUnsyncedComments(
        ticketId: Int?,
        isScrollingUp: Boolean,
        fullSync: Boolean
    ): Result<List<Comment>> {
        // Local rows must be read before fetchComments, because fetchComments upserts what it
        // fetches and a later read would include those rows. A null ticketId skips the lookup, so
        // every fetched comment is returned.
        val localComments = ticketId
            ?.let { database.getCommentsForTicket(it) }
            ?: emptyList()
        // Keep only the fetched comments that are not stored locally yet
        return fetchComments(ticketId, isScrollingUp, fullSync)
            .mapCatching { remoteComments ->
                remoteComments.filter { remoteComment -> remoteComment !in localComments }
            }
    }

    override suspend fun saveComments(comments: List<Comment>, ticketId: Int?): Result<Unit> {
        // runCatching inside IO turns an exception from either DAO call into a failed Result.
        return withContext(Dispatchers.IO) {
            runCatching {
                if (ticketId != null) {
                    // With a null ticketId nothing is soft-deleted and the comments are only
                    // upserted.
                    database.softDelete(ticketId)
                }
                database.upsertComments(comments)
            }
        }
    }

    /**
     * Posts the requests to `ticket/send/batch/v2` as one batch and returns the comments the
     * server saved (with their server ids), or the failure. Storing them locally is left to the
     * caller, which swaps its temporary rows for these.
     */
    override suspend fun sendComments(requests: List<CommentRequest>, ticketId: Int?): Result<List<Comment>> {
        val sendResult: Result<ChatResponse<Message>> = try {
            val response = api.sendBatch(CommentBatchRequest(ticketId, requests))
            if (response.isSuccess) {
                Result.success(requireNotNull(response.body))
            } else {
                Result.failure(Throwable(response.errorMessage()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Null messages and messages whose asComment is null are dropped, and a missing list gives
        // an empty success.
        return sendResult.mapCatching { chatResponse ->
            chatResponse.data?.messages?.mapNotNull { it?.asComment() } ?: emptyList()
        }
    }

    /** The send, under the name the chat's senders and the sync worker call. */
    @JvmName("saveCommentRequests")
    suspend fun saveComments(requests: List<CommentRequest>, ticketId: Int?): Result<List<Comment>> =
        sendComments(requests, ticketId)

    /**
     * Touches only the local database.
     */
    override suspend fun clearComments() = database.clearComments()
}
