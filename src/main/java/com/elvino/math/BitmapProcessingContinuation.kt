package com.elvino.math

import android.graphics.Bitmap

class BitmapProcessingContinuation(
    val processor: ImageProcessor?,
    val bitmapSource: ChatStateHolder,
    val callback: Function1<StableHolder, Unit>
) {
    suspend fun run() {
        // Returns without calling back when there is no processor or no bitmap.
        val activeProcessor = processor ?: return
        val value = bitmapSource.value as Bitmap? ?: return
        val bitmap = activeProcessor.process(value)
        callback(StableHolder(BitmapHolder(bitmap)))
    }
}
