package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Turns the torch on or off; the completer ends once the torch mode is applied. */
class TorchControl(private val applyTorch: (Boolean) -> Unit) {
    var torchEnabled = false
        private set

    fun enableTorch(completer: CallbackToFutureAdapter.Completer<Any?>, enabled: Boolean) {
        try {
            applyTorch(enabled)
            torchEnabled = enabled
            completer.set(null)
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
