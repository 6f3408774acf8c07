/*
 * Turns a capture-complete callback into a ListenableFuture. The future is built through
 * CallbackToFutureAdapter with MultiCallback(this, 11), and onCaptureComplete then completes it
 * through the stored completer.
 */
package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Ends its future when the capture completes ("CaptureCompleteFuture"). */
class CaptureCompleteTracker {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField val future: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 11))

    fun onCaptureComplete(result: Any?) {
        // While no completer is set this does nothing; once the future is done,
        // CallbackToFutureAdapter ignores later sets.
        completer?.set(result)
    }
}
