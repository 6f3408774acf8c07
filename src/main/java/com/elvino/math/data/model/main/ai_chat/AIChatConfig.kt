/*
 * Holds AI chat keys, free and input limits, and the system message.
 */
package com.elvino.math.data.model.main.ai_chat

data class AIChatConfig(
    val aiKeys: AIKeys,
    val freeLimit: Int,
    val inputLimit: Int,
    val systemMessage: String,
    val systemMessageTokens: Int
)
