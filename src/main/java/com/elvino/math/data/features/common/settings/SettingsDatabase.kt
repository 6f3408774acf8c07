package com.elvino.math.data.features.common.settings

import com.elvino.math.ApiClient
import com.elvino.math.SettingsDao

/**
 * Exposes only the settings DAO; a subclass supplies the implementation.
 */
abstract class SettingsDatabase: ApiClient() {
    abstract fun settingsDao(): SettingsDao
}
