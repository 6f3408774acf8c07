/*
 * One chat message whose text can be built up chunk by chunk.
 */
package com.elvino.math.data.model.main.ai_chat

import com.elvino.math.MessageSender

data class AIChatMessageEntity(
    val id: String,
    val message: String = "",
    val aiMessageType: MessageSender,
    val createdAt: Long,
    val isError: Boolean = false,
) {
    val isBilling: Boolean
        get() = aiMessageType == MessageSender.Billing

    /**
     * Returns a new copy with the chunk appended, so "Hel" + "lo" gives "Hello".
     */
    operator fun plus(newChunk: String): AIChatMessageEntity = copy(
        message = message + newChunk
    )

}
