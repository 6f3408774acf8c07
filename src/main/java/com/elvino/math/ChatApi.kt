/*
 * Declares the Retrofit calls for the chat ticket screens. Each call POSTs its request object as
 * the body to a path resolved against the client's base URL. Every call suspends and returns a
 * Response wrapper, so callers check the HTTP outcome themselves instead of catching an exception
 * for error codes.
 */
package com.elvino.math

import com.elvino.math.data.model.main.chat.AskQuestionRequest
import com.elvino.math.data.model.main.chat.ChatData
import com.elvino.math.data.model.main.chat.ChatResponse
import com.elvino.math.data.model.main.chat.ClosePopUpRequest
import com.elvino.math.data.model.main.chat.CloseTicketRequest
import com.elvino.math.data.model.main.chat.CloseTicketResponse
import com.elvino.math.data.model.main.chat.CommentBatchRequest
import com.elvino.math.data.model.main.chat.DataResponse
import com.elvino.math.data.model.main.chat.ExpertReviewRequest
import com.elvino.math.data.model.main.chat.LoadMessagesRequest
import com.elvino.math.data.model.main.chat.Message
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface ChatApi {

    /**
     * The close result comes back inside a DataResponse wrapper, while loadMessages and sendBatch
     * wrap theirs in ChatResponse.
     */
    @POST("ticket/need-close/v3")
    suspend fun closeTicket(@Body request: CloseTicketRequest): Response<DataResponse<CloseTicketResponse>>

    @POST("ticket/show/v3")
    suspend fun loadMessages(@Body request: LoadMessagesRequest): Response<ChatResponse<ChatData>>

    /**
     * needUnsolvedClose and needClosePopup take the same request type and return no payload beyond
     * the Response outcome.
     */
    @POST("ticket/need-unsolved-close/v3")
    suspend fun needUnsolvedClose(@Body request: ClosePopUpRequest): Response<Unit>

    @POST("ticket/need-close-popup/v3")
    suspend fun needClosePopup(@Body request: ClosePopUpRequest): Response<Unit>

    /**
     * Only the status matters here, because the Unit body type means no response payload reaches
     * the caller.
     */
    @POST("user/reviews/store")
    suspend fun storeExpertReview(@Body request: ExpertReviewRequest): Response<Unit>

    // ! -------------------- Send Messages API START -------------------- ! //

    @POST("ticket/send/batch/v2")
    suspend fun sendBatch(@Body body: CommentBatchRequest): Response<ChatResponse<Message>>

    /**
     * Unlike sendBatch, which returns a Message, asking a question yields only the HTTP outcome.
     */
    @POST("ticket/send/ask/v3")
    suspend fun askQuestion(@Body request: AskQuestionRequest): Response<Unit>

    // ! -------------------- Send Messages API END -------------------- ! //
}
