package com.elvino.math

import android.graphics.Bitmap
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

/**
 * Copies what [source] points at into [dir]/[name]: an address with a scheme (http, https, file) is
 * opened as a URL, anything else is read as a local path. Any failure is logged and returned.
 */
internal fun writeTextToFile(dir: File, source: String, name: String): Result<File> = try {
    dir.mkdirs()
    val target = File(dir, name)
    val input: InputStream =
        if (source.contains("://")) URL(source).openStream() else FileInputStream(File(source))
    input.use { stream -> target.outputStream().use { stream.copyTo(it) } }
    Result.success(target)
} catch (e: Exception) {
    ErrorLogger.e(e)
    Result.failure(e)
}

/** Writes [bitmap] as PNG to [dir]/[name] and returns that file. */
internal fun saveBitmapToFile(dir: File, name: String, bitmap: Bitmap): File {
    dir.mkdirs()
    val target = File(dir, name)
    target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return target
}
