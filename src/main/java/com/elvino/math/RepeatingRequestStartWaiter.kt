package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Waits for the repeating (preview) request to start. */
class RepeatingRequestStartWaiter {
    @JvmField var completer: FutureCompleter? = null
    @JvmField val future: PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 5))

    fun onRepeatingRequestStarted() {
        completer?.set(null)
    }
}
