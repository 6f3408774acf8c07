/*
 * Hands captured images to a consumer until closed; postProcess and close share lock, so once
 * close clears output, later images are closed instead of passed on.
 */
package com.elvino.math

import androidx.camera.core.ImageProxy
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import com.google.common.util.concurrent.ListenableFuture

/** Passes captured images to `output` on `postExecutor`; an image with no output is closed. */
class ProcessorPipeline(@JvmField val postExecutor: Executor, @JvmField var output: ((ImageProxy) -> Unit)?) {
    @JvmField val lock = Any()
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null

    fun closeFuture(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture(MultiCallback(this, 6))

    fun postProcess(image: ImageProxy) {
        val consumer = synchronized(lock) { output }
        // The consumer runs outside the lock, so a slow consumer does not hold up close.
        if (consumer == null) image.close() else consumer(image)
    }

    fun close() {
        synchronized(lock) {
            output = null
            closeCompleter?.set(null)
        }
    }
}
