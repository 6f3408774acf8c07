package com.elvino.math

/** Builds one capture request: its template, its options and the callbacks told of its end. */
class CaptureRequestBuilder {
    @JvmField var templateType = -1
    @JvmField var useRepeatingSurface = false
    private val options = ArrayList<RequestOptions>()
    private val callbacks = ArrayList<CompleterCaptureCallback>()

    fun addOptions(requestOptions: RequestOptions) {
        options.add(requestOptions)
    }

    fun addCaptureCallback(callback: CompleterCaptureCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun build() = CaptureRequestConfig(templateType, useRepeatingSurface, ArrayList(options), ArrayList(callbacks))
}
