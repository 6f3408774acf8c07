package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

/** A preview drawn into a TextureView: `waitForNextFrame` ends when the next frame arrives. */
class TextureViewSurface : PreviewSurfaceProvider {
    @JvmField val nextFrameCompleter = AtomicReference<FutureCompleter?>()

    override fun waitForNextFrame(): PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 4))

    /** Called for each frame drawn. */
    fun onFrameAvailable() {
        nextFrameCompleter.getAndSet(null)?.set(null)
    }
}
