package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatConfig

/**
 * The app's Remote Config values. Each value is stored as text under its key (JSON for objects, plain
 * text for flags and numbers) and is read into the asked type; a key without a value, or a value that
 * does not parse as that type, reads as null.
 */
interface FirebaseRemoteConfigRepository {

    fun <T> getConfig(clazz: Class<T>, key: String): T?

    fun <T> getConfigByKey(clazz: Class<T>, key: String): T? = getConfig(clazz, key)

    fun <T> get(clazz: Class<T>, key: String): T? = getConfig(clazz, key)

    /** The AI chat settings (keys, limits, system message), null when there are none. */
    fun getConfig(): AIChatConfig?

    fun currentConfig(): AIChatConfig? = getConfig()
}
