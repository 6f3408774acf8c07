package com.elvino.math

/** A built capture request (see CaptureRequestBuilder). */
class CaptureRequestConfig(
    @JvmField val templateType: Int,
    @JvmField val useRepeatingSurface: Boolean,
    @JvmField val options: List<RequestOptions>,
    @JvmField val callbacks: List<CompleterCaptureCallback>
)
