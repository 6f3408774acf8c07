package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIRequest

/** Makes the AI chat's [AIChatMessageSender] for a system message (AppComponent2, id 66, is the app's). */
interface AIChatMessageSenderFactory {
    fun create(systemMessage: AIRequest.AIMessage?, history: List<AIChatMessageEntity>): AIChatMessageSender
}
