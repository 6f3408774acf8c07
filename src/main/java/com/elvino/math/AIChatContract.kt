package com.elvino.math

import androidx.paging.PagingData
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import kotlinx.coroutines.flow.Flow

/** The AI tutor's chat as the screens see it (AIChatRepository implements it). */
interface AIChatContract {
    /** The stored messages, newest first, as pages. */
    val messageFlow: Flow<PagingData<AIChatMessageEntity>>

    /** The longest question the user may type (from the AI chat config; 0 without one). */
    val inputLimit: Int

    /**
     * Sends [message] (null: answers again from the stored history) and streams the reply into the
     * stored messages, reporting Loading, then Idle or Failed.
     */
    fun streamResponse(message: String?): Flow<AIResponseLoadingStatus>

    /** After a purchase: removes the billing message and answers the question it held back. */
    suspend fun checkBillingMessage()

    suspend fun isLastMessageError(): Boolean

    /** Deletes the AI chat messages stored on this device. */
    suspend fun clearMessages()
}
