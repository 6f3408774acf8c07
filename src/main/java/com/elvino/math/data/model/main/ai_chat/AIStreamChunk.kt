package com.elvino.math.data.model.main.ai_chat

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

/**
 * One `data:` payload of the chat-completions stream:
 * `{"choices":[{"delta":{"content":"..."},"finish_reason":null}]}`; the stream ends with `[DONE]`.
 */
data class AIStreamChunk(
    @SerializedName("choices") val choices: List<Choice>?,
) {
    data class Choice(
        @SerializedName("delta") val delta: Delta?,
        @SerializedName("finish_reason") val finishReason: String?,
    )

    data class Delta(
        @SerializedName("content") val content: String?,
    )

    /** The text this chunk adds to the reply ("" when it adds none). */
    val content: String
        get() = choices.orEmpty().joinToString("") { it.delta?.content.orEmpty() }

    companion object {
        const val DONE = "[DONE]"
        private val gson = Gson()

        /** The chunk in [data], or null for the end marker; a payload that is not a chunk throws. */
        @JvmStatic
        fun parse(data: String): AIStreamChunk? {
            if (data.trim() == DONE) return null
            return try {
                gson.fromJson(data, AIStreamChunk::class.java)
                    ?: throw AIChatException(null, "Empty stream chunk")
            } catch (e: JsonParseException) {
                throw AIChatException(null, "Unreadable stream chunk: ${e.message}")
            }
        }
    }
}
