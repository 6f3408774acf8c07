package com.elvino.math

import androidx.camera.core.ImageProxy
import com.google.common.util.concurrent.ListenableFuture

/** An image reader whose images go to `onImage`; `surfaceFuture` gives its input surface. */
class ImageReaderWrapper(@JvmField val surfaceFuture: ListenableFuture<Any?>, @JvmField var onImage: ((ImageProxy) -> Unit)?) {
    @JvmField val lock = Any()

    /** Called under `lock`: takes the next image and passes it on, or closes it when no one listens. */
    fun dispatchImage(source: ImageReaderSource) {
        val image = source.acquireNextImage()
        val listener = onImage
        if (listener == null) image.close() else listener(image)
    }
}
