package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIAnalyticsRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/** The AI-chat usage API (AIChatRepository): each AI-chat message is reported to user/ai/chat/store. */
interface AIChatApi {
    /**
     * The result only signals success or failure; no payload is expected.
     */
    @POST("user/ai/chat/store")
    suspend fun storeAnalytics(@Body request: AIAnalyticsRequest): Response<Unit>
}
