package com.elvino.math

import com.elvino.math.data.model.main.ai_chat.AIChatConfig
import com.elvino.math.data.model.utils.storage.PriceConfig
import com.elvino.math.data.model.utils.storage.Prices
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * [FirebaseRemoteConfigRepository] over Firebase Remote Config. The in-app defaults
 * (`R.xml.remote_config_defaults`) are set when the config is first used, which needs Firebase to be
 * initialized by then; `fetchRemoteConfig()` fetches and activates newer values.
 */
class AIChatConfigProvider : FirebaseRemoteConfigRepository {

    private val gson = Gson()

    val config: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.also { it.setDefaultsAsync(R.xml.remote_config_defaults) }
    }

    override fun <T> getConfig(clazz: Class<T>, key: String): T? {
        val value = config.getString(key)
        if (value.isEmpty()) return null
        return try {
            gson.fromJson(value, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }

    override fun getConfig(): AIChatConfig? = getConfig(AIChatConfig::class.java, AI_CHAT_CONFIG_KEY)

    fun <T> getValue(clazz: Class<T>, key: String): T? = getConfig(clazz, key)

    /** The version number of the config set, 0 when the config has none. */
    fun getConfigVersion(): Int = getConfig(Int::class.java, CONFIG_VERSION_KEY) ?: 0

    /** The price entry of [productId] in the "AndroidPrices" list, null when it is not listed. */
    fun getPriceConfig(productId: String): PriceConfig? =
        getConfig(Prices::class.java, "AndroidPrices")?.items?.firstOrNull { it.id == productId }

    companion object {
        const val AI_CHAT_CONFIG_KEY = "AIChatConfig"
        const val CONFIG_VERSION_KEY = "configVersion"
    }
}
