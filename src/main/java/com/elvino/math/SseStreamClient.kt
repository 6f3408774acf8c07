package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatEndpointConfig
import com.elvino.math.data.model.main.ai_chat.AIChatException
import com.elvino.math.data.model.main.ai_chat.AIRequest
import com.elvino.math.data.model.main.ai_chat.AIStreamChunk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.transformWhile
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.sse.EventSource
import okhttp3.sse.EventSources

/** The OpenAI-style client that OpenAiStreamCoroutine streams through. */
typealias AiClient = SseStreamClient

/**
 * Streams chat completions as server-sent events (okhttp-sse). The endpoint is the base URL of the
 * Remote Config value [AIChatEndpointConfig.KEY] plus `v1/chat/completions` (ComponentProvider id 62).
 */
class SseStreamClient(
    okHttpClient: OkHttpClient,
    private val remoteConfigRepository: FirebaseRemoteConfigRepository,
) {
    val eventSourceFactory: EventSource.Factory = EventSources.createFactory(okHttpClient)

    /** The chat-completions URL from the settings; throws when no valid base URL is set. */
    val chatCompletionsUrl: String
        get() {
            val base = remoteConfigRepository
                .getConfig(AIChatEndpointConfig::class.java, AIChatEndpointConfig.KEY)
                ?.baseUrl
                ?.takeIf { it.isNotBlank() }
                ?: throw AIChatException(null, "No AI chat base URL is set")
            val url = base.trimEnd('/') + "/" + AIChatEndpointConfig.CHAT_COMPLETIONS_PATH
            return url.toHttpUrlOrNull()?.toString() ?: throw AIChatException(null, "Bad AI chat base URL: $base")
        }

    /**
     * POSTs [request] with the bearer [token] and emits the text of each streamed chunk; completes at
     * `[DONE]` or when the server closes the stream, and throws the stream's failure.
     */
    fun stream(token: String, request: AIRequest): Flow<String> = callbackFlow<Any?> {
        with(OpenAiStreamCoroutine(token, request, this@SseStreamClient)) {
            FlowProducerScope(this@callbackFlow).invokeSuspend()
        }
    }.transformWhile { item ->
        when (item) {
            is Throwable -> throw item
            is String -> {
                val chunk = AIStreamChunk.parse(item)
                if (chunk != null && chunk.content.isNotEmpty()) emit(chunk.content)
                chunk != null
            }
            else -> true
        }
    }
}
