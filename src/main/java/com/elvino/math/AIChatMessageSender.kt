package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatException
import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIRequest
import com.elvino.math.data.model.main.ai_chat.asAIMessageRequest

/**
 * Sends one AI chat turn: the system message ([pendingMessage]) first, then as much of the history
 * as fits the token budget, then the user's new message; the reply streams back through [api].
 * The key is one of Remote Config's `AIChatConfig.aiKeys`.
 */
class AIChatMessageSender(
    val pendingMessage: AIRequest.AIMessage?,
    val initialHistory: List<AIChatMessageEntity>,
    val api: SseStreamClient,
    private val remoteConfigRepository: FirebaseRemoteConfigRepository,
    val tokenCounter: TokenCounter,
) {

    /** The request for [message] over [history] (any order; the newest messages are kept first). */
    fun buildRequest(message: String?, history: List<AIChatMessageEntity>): AIRequest {
        val messages = ArrayList<AIRequest.AIMessage>()
        // History gets what remains of 3800 tokens after the new and pending messages.
        var availableTokens = TOKEN_BUDGET - tokenCounter.countTokens(message) -
            tokenCounter.countTokens(pendingMessage?.message)
        // An entry that overflows is skipped but still subtracted, so older entries are left out too.
        for (element in history.filter { !it.isBilling }.sortedByDescending { it.createdAt }) {
            availableTokens -= tokenCounter.countTokens(element.message)
            if (availableTokens >= 0) messages.add(element.asAIMessageRequest())
        }
        if (pendingMessage != null) messages.add(pendingMessage)
        // Reversed: the system message first, then the kept history oldest first; the new message last.
        messages.reverse()
        if (message != null) messages.add(AIRequest.AIMessage("user", message))
        return AIRequest(messages)
    }

    /** Streams the reply to [message]; [onContent] gets the whole reply so far after each chunk. */
    suspend fun send(message: String?, history: List<AIChatMessageEntity>, onContent: suspend (String) -> Unit) {
        val keys = remoteConfigRepository.getConfig()?.aiKeys?.keys.orEmpty().filter { it.isNotBlank() }
        if (keys.isEmpty()) throw AIChatException(null, "No AI chat key in the remote config")
        val request = buildRequest(message, history)
        var content = ""
        api.stream(keys.random(), request).collect { chunk ->
            content += chunk
            onContent(content)
        }
    }

    companion object {
        const val TOKEN_BUDGET = 3800
    }
}
