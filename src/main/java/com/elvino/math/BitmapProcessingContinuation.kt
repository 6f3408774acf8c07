/*
 * Runs the processor on the bitmap held in the state and hands the doubly wrapped result to the
 * callback, doing nothing when either is null.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import android.graphics.Bitmap

class BitmapProcessingContinuation(
    val processor: ImageProcessor?,
    val bitmapSource: MutableState<*>,
    val callback: Function1<StableHolder, Unit>
) {
    suspend fun run() {
        val activeProcessor = processor ?: return
        val value = bitmapSource.value as Bitmap? ?: return
        val bitmap = activeProcessor.process(value)
        callback(StableHolder(BitmapHolder(bitmap)))
    }
}
