/*
 * Builds a chat request from the pending message, the trimmed cached history and the new user
 * message, then streams the reply into an AiChatRequest collector. The collector gets the same key
 * holder, so the job cancelled at the end is whatever the holder has when streaming finishes.
 */
package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIRequest
import com.elvino.math.data.model.main.ai_chat.asAIMessageRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AiChatSendBlock(private val contextJob: KeyHolder,
        private val processingContextProvider: (CoroutineScope) -> Any?,
        private val sender: AIChatMessageSender,
        private val token: String,
        private val message: String?,
        private val cachedHistory: List<AIChatMessageEntity>,
        private val onReceiveListener: (String, Boolean) -> Unit) {
    
    public suspend fun invoke(scope: CoroutineScope): Unit? {
        contextJob.value = processingContextProvider(scope)
        val messages = ArrayList<AIRequest.AIMessage>()
        val pendingMessage = sender.pendingMessage
        // Budget example: with a 100-token message and a 50-token pending message, 3650 tokens are
        // left for history.
        val availableTkn = 3800 - sender.tokenCounter.countTokens(message) - sender.tokenCounter.countTokens(pendingMessage?.message)
        var newAvailTkn = availableTkn
        val nonBilling = cachedHistory.filter { !it.isBilling }
        // Only history entries that still fit into the token budget are sent
        for (element in nonBilling) {
            // The running total still goes down for entries that are skipped.
            newAvailTkn -= sender.tokenCounter.countTokens(element.message)
            if (newAvailTkn >= 0) {
                messages.add(element.asAIMessageRequest())
            }
        }
        if (pendingMessage != null) messages.add(pendingMessage)
        // After reversing, the pending message comes first and the history runs in reverse order;
        // the new user message is added afterwards, so it is always last.
        messages.reverse()
        if (message != null) messages.add(AIRequest.AIMessage("user", message))
        val request = AIRequest(messages)
        sender.api.stream(token, request).collect(AiChatRequest(contextJob, processingContextProvider, scope, sender, onReceiveListener, token, message, cachedHistory))
        // The holder may have been reassigned during collection; a null value returns null without
        // cancelling.
        val value = contextJob.value as Job?
        return value?.cancel(null)
    }
}
