/*
 * Turns a chat message entity into an AI request message, a one-message analytics request, or a
 * screen item whose text goes through a text translator. The file annotation sets the Java class
 * name that holds these functions.
 */
@file:JvmName("AIChatMessageEntityKt")

package com.elvino.math.data.model.main.ai_chat

import com.elvino.math.AIMessageItem
import com.elvino.math.TextEscapes
import com.elvino.math.role
import java.io.IOException
import java.io.StringWriter
import java.io.UncheckedIOException

fun AIChatMessageEntity.asAIMessageRequest() = AIRequest.AIMessage(
    role = aiMessageType.role,
    message = message
)

/**
 * The analytics request's list holds only this one message.
 */
fun AIChatMessageEntity.asAIAnalyticsRequest() = AIAnalyticsRequest(
    messages = listOf(
        AIAnalyticsRequest.AIAnalyticsMessage(
            role = aiMessageType.role,
            content = message,
            timestamp = createdAt
        )
    )
)

fun AIChatMessageEntity.asAIMessageItem() = AIMessageItem(
    id = id,
    // Falls back to the raw message if translating it fails
    aiMessage = try {
        val translator = TextEscapes.translator
        // Twice the input length is only a starting capacity, and the writer still grows if the
        // output is longer.
        val writer = StringWriter(message.length * 2)
        try {
            translator.translate(message, writer)
        } catch (e: IOException) {
            // Rethrows as unchecked, and the outer catch then returns the untranslated message.
            throw UncheckedIOException(e)
        }
        writer.toString()
    } catch (e: Throwable) {
        message
    },
    aiMessageType = aiMessageType,
    createdAt = createdAt,
    isError = isError
)
