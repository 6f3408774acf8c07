/*
 * Streams a chat completion as server-sent events: the request is serialized to JSON with Gson,
 * posted with bearer authorization, and its events go to a listener bound to this producer scope.
 */
package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIRequest
import com.google.gson.Gson
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OpenAiStreamCoroutine(
    private val apiKey: String,
    private val request: AIRequest,
    private val client: AiClient
) {

    suspend fun FlowProducerScope.invokeSuspend() {
        val requestBuilder = Request.Builder()
            .header("Authorization", "Bearer $apiKey")
            .header("Content-Type", "application/json")
            .url(client.chatCompletionsUrl)
        val json = Gson().toJson(request)
        val httpRequest = requestBuilder.post(json.toRequestBody()).build()

        val eventSource = client.eventSourceFactory.newEventSource(httpRequest, AIChatEventListener(this))
        // Suspends until the producer scope closes, then cancels the event source so the listener
        // receives no further events.
        CoroutineHelpers.awaitClosed(this) { eventSource.cancel() }
    }
}
