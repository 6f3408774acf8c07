package com.elvino.math

/** Sends single capture requests to the camera session. */
fun interface CaptureRequestSubmitter {
    fun submitCaptureRequests(requests: List<CaptureRequestConfig>)
}
