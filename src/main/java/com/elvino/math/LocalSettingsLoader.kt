package com.elvino.math

/** Holds the settings and the Remote Config values that it reads them against (ComponentProvider id 85). */
class LocalSettingsLoader(
    val settings: UserPreferences,
    val remoteConfigRepository: FirebaseRemoteConfigRepository
)
