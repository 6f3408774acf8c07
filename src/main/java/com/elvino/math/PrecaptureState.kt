package com.elvino.math

/** What a still capture's pre-capture has done so far. */
class PrecaptureState {
    @JvmField var aeTriggered = false
}
