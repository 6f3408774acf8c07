package com.elvino.math

import android.annotation.SuppressLint
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Process-wide handles for code that has no context of its own: the application and the main dispatcher. */
object AppHolder {
    /** The running application, as the framework's activity thread knows it. */
    val context: Context
        @SuppressLint("PrivateApi")
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    val mainDispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
