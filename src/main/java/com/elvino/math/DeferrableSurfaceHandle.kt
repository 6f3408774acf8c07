package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** A surface given to the camera later; the termination future ends when it is no longer used. */
class DeferrableSurfaceHandle {
    @JvmField val lock = Any()
    @JvmField var terminationCompleter: FutureCompleter? = null
    @JvmField val terminationFuture: PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 12))

    fun terminate() {
        synchronized(lock) { terminationCompleter?.set(null) }
    }
}
