package com.elvino.math

import com.elvino.math.data.Database
import com.elvino.math.data.features.common.settings.SettingsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's stored state: the settings database, the main database and the settings read from them. */
class SettingsStore(
    val settingsDatabase: SettingsDatabase,
    val database: Database,
    val settings: UserPreferences
) {
    /** True when no setting is stored. */
    fun isEmpty(): Boolean = settingsDatabase.settingsDao().getAll().isEmpty()

    /** Empties both databases, then reloads the settings, which then read their defaults. */
    suspend fun clear() {
        withContext(Dispatchers.IO) {
            settingsDatabase.clearAllTables()
            database.clearAllTables()
        }
        settings.refreshSettings()
    }
}
