package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity

class ChatMessageAppender(
    private val messageHolder: TouchState,
    private val dataSource: AIChatRepository
) {
    suspend operator fun invoke(text: String) {
        messageHolder.aiChatMessageEntity =
            (messageHolder.aiChatMessageEntity as AIChatMessageEntity).plus(text)
        // Stores the entity produced by plus(text), because the held message is replaced first.
        dataSource.messageDao.insertMessages(messageHolder.aiChatMessageEntity as AIChatMessageEntity)
    }
}
