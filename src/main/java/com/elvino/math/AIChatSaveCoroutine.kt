/*
 * Sets up one chat send and passes it to the repository, emitting Loading before any other work.
 * It counts the stored assistant replies against the remote free limit and reads the 50 newest
 * messages to find the latest one marked as an error. A failed message found that way is reused
 * instead of creating a new one. The subscription flag and the count decide whether the reply slot
 * holds a billing message or an assistant message.
 */
package com.elvino.math

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus
import kotlinx.coroutines.flow.FlowCollector

import java.util.UUID

class AIChatSaveCoroutine(private val repository: AIChatRepository, private val text: String?) : suspend (FlowCollector<AIResponseLoadingStatus>) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<AIResponseLoadingStatus>) {
        emitter.emit(AIResponseLoadingStatus.Loading)
        val dao = repository.dao
        val remote2 = repository.remoteConfigRepository.currentConfig()
        // The limit defaults to 5 when there is no remote config. The extra one lets the capped
        // count reach freeLimit + 1, for example 6, only once more than freeLimit replies exist.
        val limit8 = (remote2?.freeLimit ?: 5) + 1
        val roomSQLiteQuery6 = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT * FROM ai_chat_messages WHERE type = 'AIAssistant' LIMIT ?)", 1)
        roomSQLiteQuery6.bindLong(1, limit8.toLong())
        val assistantCount = query(dao.database, roomSQLiteQuery6, false, null).use { cursor ->
            roomSQLiteQuery6.release()
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
        // For example, with freeLimit 5 and 7 stored replies, the count is capped at 6, which
        // equals 5 + 1, so the limit counts as exceeded.
        val isFreeLimitExceeded = assistantCount == ((repository.remoteConfigRepository.currentConfig()?.freeLimit
                ?: 5) + 1)
        val isAllowed = repository.settingsRepository.hasSubscription() || !isFreeLimitExceeded
        // One timestamp serves both messages: the user message gets t and the reply gets t + 1, so
        // the reply sorts after it.
        val timeEnd3 = repository.timeProvider.currentTimeMillis()
        val dao2 = repository.dao
        val roomSQLiteQuery5 = RoomSQLiteQuery.acquire("SELECT * FROM ai_chat_messages ORDER BY created_at DESC LIMIT 50", 0)
        val messages = query(dao2.database, roomSQLiteQuery5, false, null).use { cursor ->
            roomSQLiteQuery5.release()
            dao2.readRows(cursor)
        }
        // Rows come newest first, so find returns the most recent errored message among the last
        // 50.
        val lastFailedMessage = messages.find { it.isError }
        // A failed user message is sent again with a new timestamp
        val failedUserMessage = if (lastFailedMessage != null && lastFailedMessage.aiMessageType == MessageSender.User) {
            lastFailedMessage
        } else {
            null
        }
        // Retrying a failed user message takes precedence over new text. With neither, userMessage
        // is null.
        val userMessage = if (failedUserMessage != null && failedUserMessage.aiMessageType == MessageSender.User) {
            failedUserMessage.copy(createdAt = timeEnd3, isError = false)
        } else if (text != null) {
            val id = UUID.randomUUID().toString()
            AIChatMessageEntity(id, text, MessageSender.User, timeEnd3)
        } else {
            null
        }
        val isBlocked = !isAllowed
        val failedAiMessage = if (lastFailedMessage != null && lastFailedMessage.aiMessageType == MessageSender.AIAssistant) {
            lastFailedMessage
        } else {
            null
        }
        // Over the free limit a billing message takes the assistant's place
        val aiMessage = if (isBlocked) {
            val id = UUID.randomUUID().toString()
            AIChatMessageEntity(id = id, aiMessageType = MessageSender.Billing, createdAt = timeEnd3 + 1)
        } else if (failedAiMessage != null && failedAiMessage.aiMessageType == MessageSender.AIAssistant) {
            // The reused assistant message keeps its id while its text and error flag are cleared.
            failedAiMessage.copy(message = "", createdAt = timeEnd3 + 1, isError = false)
        } else {
            val id = UUID.randomUUID().toString()
            AIChatMessageEntity(id = id, aiMessageType = MessageSender.AIAssistant, createdAt = timeEnd3 + 1)
        }
        repository.sendMessage(emitter, isBlocked, userMessage, aiMessage)
    }
}
