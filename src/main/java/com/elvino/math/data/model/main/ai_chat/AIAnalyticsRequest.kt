/*
 * Gson request body that carries chat messages for analytics, each with a role, its text content
 * and a creation timestamp.
 */
package com.elvino.math.data.model.main.ai_chat

import com.google.gson.annotations.SerializedName

data class AIAnalyticsRequest(
    @SerializedName("messages")
    val messages: List<AIAnalyticsMessage>
) {
    data class AIAnalyticsMessage(
        @SerializedName("role")
        val role: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("timestamp")
        val timestamp: Long
    )
}
