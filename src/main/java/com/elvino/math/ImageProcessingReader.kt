package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/** An image reader with processing; the close future ends when it is closed ("ProcessingImageReader-close"). */
class ImageProcessingReader {
    @JvmField val lock = Any()
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField val closeFuture: ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 9))

    fun close() {
        synchronized(lock) { closeCompleter?.set(null) }
    }
}
