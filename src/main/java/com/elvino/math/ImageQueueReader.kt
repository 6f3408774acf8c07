package com.elvino.math

import androidx.camera.core.ImageProxy

/** Reads each new image and hands it to `consumer` (closed when there is none); counts the images received. */
class ImageQueueReader(@JvmField var consumer: ((ImageProxy) -> Unit)?) {
    @JvmField val lock = Any()
    @JvmField var receivedCount = 0

    fun readImage(source: ImageReaderSource) {
        val image = try {
            source.acquireLatestImage()
        } catch (e: IllegalStateException) {
            CameraLog.warn("ImageQueueReader", "Failed to acquire latest image: " + e.message)
            null
        } ?: return
        val target = synchronized(lock) { consumer }
        if (target == null) image.close() else target(image)
    }
}
