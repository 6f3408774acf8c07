package com.elvino.math

import android.hardware.camera2.TotalCaptureResult

/** A camera's controls: capture requests, the torch, and the waiters for capture results. */
class Camera2Control(@JvmField val captureControl: CaptureControl, @JvmField val torchControl: TorchControl) {
    private val resultListeners = ArrayList<CaptureResultWaiter>()

    fun addCaptureResultListener(waiter: CaptureResultWaiter) {
        synchronized(resultListeners) { resultListeners.add(waiter) }
    }

    /** Hands a capture result to the waiters; those it completes are removed. */
    fun onCaptureResult(result: TotalCaptureResult) {
        synchronized(resultListeners) { resultListeners.removeAll { it.onCaptureResult(result) } }
    }
}
