package com.elvino.math

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes the picture that [imageAttachDetails] points at; null when it cannot be read. */
internal fun loadBitmap(scanner: MlKitTextScanner, imageAttachDetails: UriItem): Bitmap? {
    val uri = imageAttachDetails.uri ?: return null
    return scanner.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
