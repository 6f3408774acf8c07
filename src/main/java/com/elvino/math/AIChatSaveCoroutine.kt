package com.elvino.math

import android.os.CancellationSignal

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIResponseLoadingStatus

import java.util.UUID

class AIChatSaveCoroutine(private val repository: AIChatRepository, private val text: String?) : suspend (ContinuationHandler) -> Unit {
    override suspend fun invoke(emitter: ContinuationHandler) {
        emitter.handle(AIResponseLoadingStatus.Loading)
        val dao = repository.dao
        val remote2 = repository.remoteConfigRepository.currentConfig()
        // The count is capped at freeLimit + 1, which is 6 without a remote config. A count equal
        // to the cap means the free limit is exceeded.
        val limit8 = (remote2?.freeLimit ?: 5) + 1
        val sQLiteQueryProvider2 = RoomSqlQuery.queryPool
        val roomSQLiteQuery6 = RoomSql.acquire(1, "SELECT COUNT(*) FROM (SELECT * FROM ai_chat_messages WHERE type = 'AIAssistant' LIMIT ?)")
        roomSQLiteQuery6.bind(1, limit8.toLong())
        val signal = CancellationSignal()
        val query7 = QueryCallable(dao, roomSQLiteQuery6, 1)
        val assistantCount = DbUtils.execute(dao.database, false, signal, query7) as Int
        val isFreeLimitExceeded = assistantCount == ((repository.remoteConfigRepository.currentConfig()?.freeLimit
                ?: 5) + 1)
        // Premium users are allowed whatever the count.
        val isAllowed = repository.settingsRepository.isPremium() || !isFreeLimitExceeded
        val timeEnd3 = System.currentTimeMillis()
        val dao2 = repository.dao
        val sQLiteQueryProvider3 = RoomSqlQuery.queryPool
        val roomSQLiteQuery5 = RoomSql.acquire(0, "SELECT * FROM ai_chat_messages ORDER BY created_at DESC LIMIT 50")
        val signal2 = CancellationSignal()
        val query6 = QueryCallable(dao2, roomSQLiteQuery5, 0)
        val messages = DbUtils.execute(dao2.database, false, signal2, query6) as List<AIChatMessageEntity>
        // Rows are newest first, so this finds the most recent errored message among the last 50.
        val lastFailedMessage = messages.find { it.isError }
        // A failed user message is sent again with a new timestamp
        val failedUserMessage = if (lastFailedMessage != null && lastFailedMessage.aiMessageType == AIMessageType.User) {
            lastFailedMessage
        } else {
            null
        }
        val userMessage = if (failedUserMessage != null && failedUserMessage.aiMessageType == AIMessageType.User) {
            failedUserMessage.copy(createdAt = timeEnd3, isError = false)
        } else if (text != null) {
            val id = UUID.randomUUID().toString()
            AIChatMessageEntity(id, text, AIMessageType.User, timeEnd3)
        } else {
            null
        }
        val isBlocked = !isAllowed
        val failedAiMessage = if (lastFailedMessage != null && lastFailedMessage.aiMessageType == AIMessageType.AIAssistant) {
            lastFailedMessage
        } else {
            null
        }
        // Over the free limit a billing message takes the assistant's place
        val aiMessage = if (isBlocked) {
            val id = UUID.randomUUID().toString()
            // Messages from this call are stamped 1 ms after the user message so they sort after
            // it.
            AIChatMessageEntity(id = id, aiMessageType = AIMessageType.Billing, createdAt = timeEnd3 + 1)
        } else if (failedAiMessage != null && failedAiMessage.aiMessageType == AIMessageType.AIAssistant) {
            // The failed assistant message keeps its id, but its text is cleared for a fresh
            // answer.
            failedAiMessage.copy(text = "", createdAt = timeEnd3 + 1, isError = false)
        } else {
            val id = UUID.randomUUID().toString()
            AIChatMessageEntity(id = id, aiMessageType = AIMessageType.AIAssistant, createdAt = timeEnd3 + 1)
        }
        repository.saveMessages(emitter, isBlocked, userMessage, aiMessage)
    }
}
