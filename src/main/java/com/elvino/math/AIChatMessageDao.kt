package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity

/**
 * The suspend methods of the `ai_chat_messages` DAO, as Kotlin callers see them; AIChatMessageStore
 * (Database.analyticsDao()) implements them.
 */
interface AIChatMessageDao {
    /** Inserts each message, updating the stored row when its id already exists. */
    suspend fun insertMessages(messages: Array<AIChatMessageEntity>)

    suspend fun deleteMessage(message: AIChatMessageEntity)

    /** The latest messages (at most RECENT_LIMIT), oldest first. */
    suspend fun getRecentMessages(): List<AIChatMessageEntity>

    suspend fun getLastMessage(): AIChatMessageEntity?

    suspend fun hasBillingMessage(): Boolean

    suspend fun deleteBillingMessage()

    /** Deletes every stored AI chat message (on log-out and account deletion). */
    suspend fun clearMessages()
}
