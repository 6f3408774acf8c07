/*
 * Gson-mapped chat request: a message list, a model name, and a stream flag that defaults to true.
 */
package com.elvino.math.data.model.main.ai_chat

import com.google.gson.annotations.SerializedName

data class AIRequest(
    @SerializedName("messages") val messages: List<AIMessage> = listOf(), @SerializedName(
        "model"
    ) val model: String = "gpt-3.5-turbo", @SerializedName("stream") val stream: Boolean = true
) {
    /**
     * The Kotlin field message serializes under the JSON key content.
     */
    data class AIMessage(
        @SerializedName("role") val role: String,
        @SerializedName("content") val message: String
    )
}
