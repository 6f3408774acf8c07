package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIAnalyticsRequest

interface SubscriptionState {
    /**
     * The result only signals success or failure; no payload is expected.
     */
    @o16("user/ai/chat/store")
    suspend fun storeAnalytics(@wc0 request: AIAnalyticsRequest): v47<Unit>
}
