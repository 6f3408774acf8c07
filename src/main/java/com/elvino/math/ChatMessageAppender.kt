/*
 * Appends text to the message in a shared holder and saves the result through the repository's
 * DAO.
 */
package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import kotlin.jvm.internal.Ref

class ChatMessageAppender(
    private val messageHolder: Ref.ObjectRef<AIChatMessageEntity>,
    private val dataSource: AIChatRepository
) {
    suspend operator fun invoke(text: String) {
        // Updating the holder keeps the appended text for later calls.
        messageHolder.element =
            (messageHolder.element as AIChatMessageEntity).plus(text)
        dataSource.dao.insertMessages(arrayOf(messageHolder.element as AIChatMessageEntity))
    }
}
