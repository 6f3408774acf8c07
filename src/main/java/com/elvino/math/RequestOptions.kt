package com.elvino.math

import android.hardware.camera2.CaptureRequest

/** Capture request values, each under the option named after its CaptureRequest key. */
class RequestOptions(@JvmField val options: OptionSet) {
    companion object {
        @JvmStatic
        fun optionOf(key: CaptureRequest.Key<*>) = ConfigOption("camera2.captureRequest.option." + key.name)
    }
}
