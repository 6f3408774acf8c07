package com.elvino.math

/**
 * Registered with the settings store: after a key changes, the field stored under it re-emits its
 * value and every listener in UserPreferences.changeListeners (a () -> Unit) is called.
 */
class UserPreferencesObserver(private val prefs: UserPreferences) : (String) -> Unit {
    override fun invoke(key: String) {
        for (field in prefs.allFields) {
            if (field is PreferenceField && field.key == key) field.publish()
        }
        val listeners = synchronized(prefs.changeListeners) { prefs.changeListeners.toList() }
        for (listener in listeners) {
            @Suppress("UNCHECKED_CAST")
            (listener as? () -> Any?)?.invoke()
        }
    }
}
