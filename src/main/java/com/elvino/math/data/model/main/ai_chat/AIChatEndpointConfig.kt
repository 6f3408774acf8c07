package com.elvino.math.data.model.main.ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Where the AI chat's model is reached (Remote Config key [KEY]): [baseUrl] + `v1/chat/completions`.
 * The in-app default points at the local stand-in server.
 */
data class AIChatEndpointConfig(
    @SerializedName("base_url") val baseUrl: String?,
) {
    companion object {
        const val KEY = "AIChatEndpoint"
        const val CHAT_COMPLETIONS_PATH = "v1/chat/completions"
    }
}
