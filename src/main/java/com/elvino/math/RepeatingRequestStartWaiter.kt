/*
 * Completes future with null when onRepeatingRequestStarted runs, through completer.
 */
package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Waits for the repeating (preview) request to start. */
class RepeatingRequestStartWaiter {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 5))

    fun onRepeatingRequestStarted() {
        // Without a stored completer the call does nothing, leaving future pending.
        completer?.set(null)
    }
}
