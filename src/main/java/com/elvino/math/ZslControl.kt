package com.elvino.math

/** Zero-shutter-lag capture: keeps the latest preview-time images for a later still. */
class ZslControl(capacity: Int) {
    @JvmField val imageBuffer = ImageQueue(capacity)
}
