package com.elvino.math

import androidx.camera.core.ImageProxy

/** A queue of camera images: the latest one (older ones dropped) or the next one in order. */
interface ImageReaderSource {
    fun acquireLatestImage(): ImageProxy?

    fun acquireNextImage(): ImageProxy
}
