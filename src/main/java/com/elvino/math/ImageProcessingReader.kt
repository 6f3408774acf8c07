package com.elvino.math

import androidx.concurrent.futures.CallbackToFutureAdapter

/** An image reader with processing; the close future ends when it is closed ("ProcessingImageReader-close"). */
class ImageProcessingReader {
    @JvmField val lock = Any()
    @JvmField var closeCompleter: FutureCompleter? = null
    @JvmField val closeFuture: PendingFuture = CallbackToFutureAdapter.getFuture(MultiCallback(this, 9))

    fun close() {
        synchronized(lock) { closeCompleter?.set(null) }
    }
}
