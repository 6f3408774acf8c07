package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** The auto-exposure pre-capture trigger of a still capture ("AePreCapture"). */
class AePrecaptureStep(@JvmField val cameraControl: Camera2Control, @JvmField val state: PrecaptureState) {
    fun preCapture(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 1))
}
