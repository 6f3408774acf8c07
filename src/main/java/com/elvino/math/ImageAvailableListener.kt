package com.elvino.math

/** Told when an image reader has a new image. */
interface ImageAvailableListener {
    fun onImageAvailable(source: ImageReaderSource)
}
