package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Ends a completer with its capture: null when completed, an exception when failed, cancelled when aborted. */
class CompleterCaptureCallback(private val completer: CallbackToFutureAdapter.Completer<Any?>, @JvmField val kind: Int) {
    fun onCaptureCompleted() {
        completer.set(null)
    }

    fun onCaptureFailed(reason: String) {
        completer.setException(IllegalStateException("Capture request failed with reason " + reason))
    }

    fun onCaptureCancelled() {
        completer.setCancelled()
    }
}
