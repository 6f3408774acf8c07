package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatMessageEntity
import com.elvino.math.data.model.main.ai_chat.AIRequest

/**
 * The graph's [AIChatMessageSenderFactory] (ComponentProvider id 66, a singleton built with the
 * provider): each sender gets the graph's SseStreamClient (id 62) and Remote Config repository (id 20).
 */
class AppComponent2(private val provider: ComponentProvider) : AIChatMessageSenderFactory {
    override fun create(systemMessage: AIRequest.AIMessage?, history: List<AIChatMessageEntity>): AIChatMessageSender {
        val component = provider.appComponent
        return AIChatMessageSender(
            systemMessage,
            history,
            component.provider62.get() as SseStreamClient,
            component.remoteConfigRepositoryProvider.get() as FirebaseRemoteConfigRepository,
            TokenCounter(),
        )
    }
}
