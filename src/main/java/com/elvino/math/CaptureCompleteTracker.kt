package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Ends its future when the capture completes ("CaptureCompleteFuture"). */
class CaptureCompleteTracker {
    @JvmField var completer: FutureCompleter? = null
    @JvmField val future: PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 11))

    fun onCaptureComplete(result: Any?) {
        completer?.set(result)
    }
}
