package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** Turns the torch on for a flash capture ("TorchOn"), then waits for a result with the torch lit. */
class TorchStep(@JvmField val cameraControl: Camera2Control) {
    fun turnOn(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 3))

    companion object {
        const val checkTimeout = 1000L
    }
}
