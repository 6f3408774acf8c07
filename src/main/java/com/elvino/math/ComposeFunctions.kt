package com.elvino.math

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Only databaseBuilder is defined here (it stands for Room.databaseBuilder; the app sets the
 * builder options as fields on the result and then calls build()).
 */
object ComposeFunctions {
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomBuilderSettings<T> =
        RoomBuilderSettings(context, klass, name)
}

/**
 * Options collected before build() hands them to Room's builder.
 */
class RoomBuilderSettings<T : RoomDatabase>(
    private val context: Context,
    private val klass: Class<T>,
    private val name: String
) {
    @JvmField var setAllowMainThreadQueries: Boolean = false
    @JvmField var exportSchema: Boolean = true
    @JvmField var setEnableMultiInstanceInvalidation: Boolean = false
    @JvmField var openHelperFactory: SupportSQLiteOpenHelper.Factory? = null

    fun build(): T {
        // exportSchema only matters to the annotation processor; Room's runtime builder has no
        // such option.
        val builder = Room.databaseBuilder(context, klass, name)
        if (setAllowMainThreadQueries) builder.allowMainThreadQueries()
        if (setEnableMultiInstanceInvalidation) builder.enableMultiInstanceInvalidation()
        openHelperFactory?.let { builder.openHelperFactory(it) }
        return builder.build()
    }
}
