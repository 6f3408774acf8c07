package com.elvino.math

import androidx.camera.core.ImageProxy
import java.util.ArrayDeque

/** Keeps the newest `capacity` images; the oldest is closed when a new one does not fit. */
class ImageQueue(private val capacity: Int) {
    private val images = ArrayDeque<ImageProxy>()

    fun enqueue(image: ImageProxy) {
        val dropped = synchronized(images) {
            images.addLast(image)
            if (images.size > capacity) images.pollFirst() else null
        }
        dropped?.close()
    }

    fun dequeue(): ImageProxy? = synchronized(images) { images.pollFirst() }
}
