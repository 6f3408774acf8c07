package com.elvino.math

/** Whether the camera is open, its request template, and where capture requests are sent. */
class CaptureControl(
    @JvmField var isActive: Boolean,
    @JvmField val template: Int,
    @JvmField val requestSubmitter: CaptureRequestSubmitter
)
