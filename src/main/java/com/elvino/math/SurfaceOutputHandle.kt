package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** An output surface handed to a consumer; the close future ends when the consumer closes it. */
class SurfaceOutputHandle {
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField val closeFuture: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 14))

    fun close() {
        closeCompleter?.set(null)
    }
}
