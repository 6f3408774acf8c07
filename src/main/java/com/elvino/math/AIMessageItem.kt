package com.elvino.math

/** One message of the AI chat list, as the screen shows it (see AIChatMessageEntity.asAIMessageItem). */
data class AIMessageItem(
    val id: String,
    val aiMessage: String,
    val aiMessageType: MessageSender,
    val createdAt: Long,
    val isError: Boolean,
)
