package com.elvino.math

import android.graphics.Rect
import java.io.IOException
import java.util.ArrayList
import kotlinx.coroutines.withContext

class TextBoundingBoxDetector(
    val imageSource: ArrayCopies,
    val scanner: MlKitTextScanner
) {
    suspend fun detect(): Result<BitmapRegion> {
        return try {
            val bitmap = withContext(Dispatchers2.IO) {
                loadBitmap(
                    scanner = scanner,
                    imageAttachDetails = imageSource
                )
            } ?: return Result.failure(IOException())

            val preparedBitmap = scanner.prepareBitmap(bitmap)

            // An OCR failure is returned as is and is not logged here.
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
                    val merged = CollectionUtils.firstOrThrow(rects)
                    // Union widens the first rect in place, so it grows to cover every box;
                    // unioning it with itself changes nothing.
                    rects.forEach { merged.union(it) }
                    merged
                } catch (mergeError: Exception) {
                    ErrorLogger.e(mergeError)
                    CollectionUtils.firstOrThrow(rects)
                }
                BitmapRegion(bitmap = preparedBitmap, boundingBox = boundingBox)
            } else {
                val textBlocks = ocrResult.textBlocks
                val cleanBlocks = scanner.skipUrlPrefix(
                    CollectionUtils.filterWith(textBlocks, IndexPredicate(7))
                )
                val rects = ArrayList<Rect>()
                cleanBlocks.forEach { textBlock ->
                    textBlock.boundingBox?.let { rects.add(it) }
                }
                val groups = scanner.mergeNearbyBlocks(rects)
                val mergedBoxes = ArrayList<Rect>(
                    CollectionSizeKt.sizeOf(groups)
                ).apply {
                    groups.forEach { group ->
                        val merged = CollectionUtils.firstOrThrow(group.rects)
                        group.rects.forEach { merged.union(it) }
                        add(merged)
                    }
                }
                // The merged box covering the largest area wins
                val largestBox = mergedBoxes.maxByOrNull { it.width() * it.height() }!!
                BitmapRegion(bitmap = preparedBitmap, boundingBox = largestBox)
            }

            Result.success(result)
        } catch (exception: Exception) {
            ErrorLogger.e(exception)
            Result.failure(exception)
        }
    }
}
