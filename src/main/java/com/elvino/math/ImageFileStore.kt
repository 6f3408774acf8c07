/*
 * Implements the image store by handing text and bitmap writes under the store's file to helper
 * functions, running both on the IO dispatcher.
 */
package com.elvino.math

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageFileStore(val file: File) : ImageStore {
    override suspend fun writeText(source: String, fileName: String): Result<File> = withContext(
        Dispatchers.IO) {
        writeTextToFile(file, source, fileName)
    }

    override suspend fun saveBitmap(bitmap: Bitmap, fileName: String): File = withContext(
        Dispatchers.IO) {
        saveBitmapToFile(file, fileName, bitmap)
    }
}
