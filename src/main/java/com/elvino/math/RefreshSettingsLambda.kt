package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Body of UserPreferences.refreshSettings: reloads every stored setting from the settings
 * database off the main thread, marks the preferences loaded, lets each field re-emit and
 * recomputes the two derived flags.
 */
class RefreshSettingsLambda(
    private val prefs: UserPreferences,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { prefs.prefsStore.reload() }
        prefs.isLoaded = true
        for (field in prefs.allFields) {
            if (field is PreferenceField) field.publish()
        }
        prefs.updateVisibilityFlags()
    }
}
