package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.asAIAnalyticsRequest

// Empty messages are removed locally; others are sent to the analytics endpoint
suspend fun AIChatRepository.sendOrStoreMessage(message: AIChatMessageEntity): Any {
    val result =
        if (message.message.isEmpty()) {
            // The delete runs through ls8.Z with the database. Unit is returned so both branches
            // fit Any.
            ls8.Z(dao.database) { dao.delete(message) }
            Unit
        } else {
            // Non-empty messages are not deleted here. The API result is handed back unchanged.
            api.storeAnalytics(request = message.asAIAnalyticsRequest())
        }
    return result
}
