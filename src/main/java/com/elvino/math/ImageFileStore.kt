package com.elvino.math

import android.graphics.Bitmap
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageFileStore(val file: File) : ImageStore {
    /**
     * Both file operations run on Dispatchers.IO, so callers may invoke them from the main thread.
     */
    override suspend fun writeText(fileName: String, content: String): Result<Unit> = withContext(
        Dispatchers.IO) {
        writeTextToFile(file, fileName, content)
    }

    override suspend fun saveBitmap(bitmap: Bitmap, fileName: String): String = withContext(
        Dispatchers.IO) {
        saveBitmapToFile(file, fileName, bitmap)
    }
}
