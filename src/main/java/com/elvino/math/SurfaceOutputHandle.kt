package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** An output surface handed to a consumer; the close future ends when the consumer closes it. */
class SurfaceOutputHandle {
    @JvmField var closeCompleter: FutureCompleter? = null
    @JvmField val closeFuture: PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 14))

    fun close() {
        closeCompleter?.set(null)
    }
}
