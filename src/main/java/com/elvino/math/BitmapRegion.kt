package com.elvino.math

import android.graphics.Bitmap
import android.graphics.Rect

/** A picture and the box in it that holds the text found; the crop screen starts its frame there. */
data class BitmapRegion(val bitmap: Bitmap, val boundingBox: Rect) {
    /** The crop screen reads the box under this name. */
    val cropRect: Rect
        get() = boundingBox
}
