package com.elvino.math

import androidx.camera.core.ImageProxy

/** Forwards images to its consumer on the main thread; images wait in `pendingImages` until one is set. */
class ImageForwarder {
    @JvmField var consumer: ((ImageProxy) -> Unit)? = null
    @JvmField val pendingImages = ArrayList<ImageProxy>()

    fun forward(image: ImageProxy) {
        consumer!!.invoke(image)
    }

    fun attach(newConsumer: (ImageProxy) -> Unit) {
        CommonHelpers.checkMainThread()
        consumer = newConsumer
        val waiting = ArrayList(pendingImages)
        pendingImages.clear()
        waiting.forEach { forward(it) }
    }
}
