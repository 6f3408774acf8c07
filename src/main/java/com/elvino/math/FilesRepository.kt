package com.elvino.math

import android.graphics.Bitmap
import java.io.File

/** Files the app writes to share or attach (chat attachments, knowledge downloads). */
interface FilesRepository {
    /**
     * Copies what [source] points at (an http(s)/file/content address, or a local path) into the file
     * [fileName]; the written file, or the failure.
     */
    suspend fun writeText(source: String, fileName: String): Result<File>

    /** Writes [bitmap] as a PNG file [fileName] and gives the file. */
    suspend fun saveBitmap(bitmap: Bitmap, fileName: String): File
}
