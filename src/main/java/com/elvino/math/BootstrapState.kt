package com.elvino.math

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/**
 * The camera's [ResultConverter] (ServiceModule.provideBootstrapState, provider 73, the third of the
 * camera controller's providers 71-73): decodes the captured JPEG and turns it upright by its EXIF
 * orientation.
 */
class BootstrapState : ResultConverter {
    override fun toBitmap(context: Context, uri: Uri): Bitmap? {
        val resolver = context.contentResolver
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val rotation = try {
            resolver.openInputStream(uri)?.use { ExifInterface(it).rotationDegrees } ?: 0
        } catch (e: Exception) {
            ErrorLogger.e(e)
            0
        }
        if (rotation == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
