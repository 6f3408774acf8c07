package com.elvino.math

/**
 * What the API client reads from the settings: the signed-in user's uuid, which the main API
 * takes as the Authorization header value as it is, with no scheme prefix.
 */
class UserPreferencesAdapter(private val settings: UserPreferences) {
    /** Null when no profile (or no uuid) is stored, or the uuid is blank. */
    val authToken: String?
        get() = settings.getUserUuid()?.takeIf { it.isNotBlank() }
}
