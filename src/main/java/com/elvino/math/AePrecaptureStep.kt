package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The auto-exposure pre-capture trigger of a still capture ("AePreCapture"). */
class AePrecaptureStep(@JvmField val cameraControl: Camera2Control, @JvmField val state: PrecaptureState) {
    fun preCapture(): PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 1))
}
