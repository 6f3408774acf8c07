package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.asAIAnalyticsRequest

// Empty messages are removed locally; others are sent to the analytics endpoint
suspend fun AIChatRepository.sendOrStoreMessage(message: AIChatMessageEntity): Any {
    val result =
        if (message.message.isEmpty()) {
            // The delete runs on the database's query context. Unit is returned so both branches
            // fit Any.
            dao.deleteMessage(message)
            Unit
        } else {
            // Non-empty messages are not deleted here. The API result is handed back unchanged.
            api.storeAnalytics(request = message.asAIAnalyticsRequest())
        }
    return result
}
