package com.elvino.math

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** Turns the picture that the camera wrote (its Uri) into the bitmap that is sent for recognition. */
interface ResultConverter {
    fun toBitmap(context: Context, uri: Uri): Bitmap?
}
