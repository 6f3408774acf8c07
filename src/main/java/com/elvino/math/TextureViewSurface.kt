package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference
import com.google.common.util.concurrent.ListenableFuture

/** A preview drawn into a TextureView: `waitForNextFrame` ends when the next frame arrives. */
class TextureViewSurface : PreviewSurfaceProvider {
    @JvmField val nextFrameCompleter = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()

    override fun waitForNextFrame(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 4))

    /** Called for each frame drawn. */
    fun onFrameAvailable() {
        nextFrameCompleter.getAndSet(null)?.set(null)
    }
}
