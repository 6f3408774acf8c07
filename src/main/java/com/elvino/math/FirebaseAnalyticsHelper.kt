package com.elvino.math

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends an app event to Firebase Analytics (provider 18), tagged with the signed-in user's uuid and
 * the remote config version the app runs with.
 */
class FirebaseAnalyticsHelper(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val settings: UserPreferences,
    private val remoteConfig: FirebaseRemoteConfigRepository
) {

    fun logEvent(name: String, params: Map<String, String> = emptyMap()) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        settings.userUuid?.let { bundle.putString(KEY_USER_ID, it) }
        bundle.putString(KEY_CONFIG_VERSION, (remoteConfig as AIChatConfigProvider).getConfigVersion().toString())
        firebaseAnalytics.logEvent(name, bundle)
    }

    private companion object {
        const val KEY_USER_ID = "user_id"
        const val KEY_CONFIG_VERSION = "config_version"
    }
}
