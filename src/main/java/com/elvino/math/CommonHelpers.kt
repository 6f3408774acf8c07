package com.elvino.math

import android.os.Looper
import java.util.concurrent.ConcurrentHashMap

/** Small shared helpers: a main-thread check and a process-wide record store. */
object CommonHelpers {
    private val records = ConcurrentHashMap<String, String>()

    /** Throws when not called on the main thread. */
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }

    @JvmStatic
    fun store(key: String, value: String) {
        records[key] = value
    }

    @JvmStatic
    fun stored(key: String): String? = records[key]
}
