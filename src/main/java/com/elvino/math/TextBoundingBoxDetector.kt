/*
 * Loads an image on the IO dispatcher, runs text recognition on the prepared bitmap, and returns
 * that bitmap with one bounding box. For equation-like results, every block's box is merged into
 * one. For other results, blank blocks are dropped and the rest pass through skipUrlPrefix; nearby
 * boxes are then grouped, each group is merged, and the largest box is kept. Cancellation is
 * rethrown. Other exceptions are logged and returned as failures, and a null bitmap returns an
 * IOException failure.
 */
package com.elvino.math

import android.graphics.Rect
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextBoundingBoxDetector(
    val imageSource: UriItem,
    val scanner: MlKitTextScanner
) {
    suspend fun detect(): Result<BitmapRegion> {
        return try {
            val bitmap = withContext(Dispatchers.IO) {
                loadBitmap(
                    scanner = scanner,
                    imageAttachDetails = imageSource
                )
            } ?: return Result.failure(IOException())

            val preparedBitmap = scanner.prepareBitmap(bitmap)

            // A recognition failure returns its cause directly, without logging.
            val ocrResult = scanner.recognizeBitmap(preparedBitmap).getOrElse { cause ->
                return Result.failure(cause)
            }

            val equationDetected = scanner.looksLikeEquation(
                ocrResult.textBlocks
            )

            val result = if (equationDetected) {
                val textBlocks = ocrResult.textBlocks
                val rects = ArrayList<Rect>()
                textBlocks.forEach { textBlock ->
                    textBlock.boundingBox?.let { rects.add(it) }
                }
                val boundingBox = try {
                    val merged = rects.first()
                    // Rect.union grows merged in place, and merged is the list's first element, so
                    // it ends up covering every box; for example, (0,0,10,10) and (5,5,20,20) give
                    // (0,0,20,20).
                    rects.forEach { merged.union(it) }
                    merged
                } catch (mergeError: Exception) {
                    ErrorLogger.e(mergeError)
                    rects.first()
                }
                BitmapRegion(bitmap = preparedBitmap, boundingBox = boundingBox)
            } else {
                val textBlocks = ocrResult.textBlocks
                // Blocks without text are dropped before the URL lines.
                val cleanBlocks = scanner.skipUrlPrefix(
                    textBlocks.filter { it.text.isNotBlank() }
                )
                val rects = ArrayList<Rect>()
                cleanBlocks.forEach { textBlock ->
                    textBlock.boundingBox?.let { rects.add(it) }
                }
                val groups = scanner.mergeNearbyBlocks(rects)
                val mergedBoxes = ArrayList<Rect>(
                    groups.size
                ).apply {
                    groups.forEach { group ->
                        val merged = group.rects.first()
                        group.rects.forEach { merged.union(it) }
                        add(merged)
                    }
                }
                // The merged box covering the largest area wins
                val largestBox = mergedBoxes.maxByOrNull { it.width() * it.height() }!!
                BitmapRegion(bitmap = preparedBitmap, boundingBox = largestBox)
            }

            Result.success(result)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            ErrorLogger.e(exception)
            Result.failure(exception)
        }
    }
}
