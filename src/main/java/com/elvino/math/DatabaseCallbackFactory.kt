package com.elvino.math

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Open-helper factory given to the settings database builder. It opens the file through the
 * platform SQLite (FrameworkSQLiteOpenHelperFactory); [kind] is the selector the app passes (5).
 */
class DatabaseCallbackFactory(val kind: Int) : SupportSQLiteOpenHelper.Factory {
    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}
