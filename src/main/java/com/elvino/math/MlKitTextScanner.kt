package com.elvino.math

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.net.URL
import java.util.regex.Pattern

/**
 * On-device ML Kit text recognition and text block grouping.
 */
class MlKitTextScanner(
    val context: Context,
    val fileUtils: FileHelper,
) : TextScanner {
    val recognizer: TextRecognizer

    init {
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }

    override suspend fun recognize(input: UriItem): Result<BitmapRegion> =
        withContext(Dispatchers.IO) { TextBoundingBoxDetector(input, this@MlKitTextScanner).detect() }

    /**
     * Scales the bitmap to the display width, keeping its aspect ratio; on any failure the unscaled
     * bitmap is returned.
     */
    suspend fun prepareBitmap(bitmap: Bitmap): Bitmap = withContext(Dispatchers.IO) {
        try {
            val width = context.resources.displayMetrics.widthPixels
            // The height is scaled by multiplying before dividing. Example: display width 1080 and
            // a 540x960 bitmap give 1080x1920. A zero width throws ArithmeticException, caught below.
            val height = (bitmap.height * width) / bitmap.width
            Bitmap.createScaledBitmap(bitmap, width, height, true)
        } catch (e: Exception) {
            // Any failure is logged, and the unscaled bitmap is returned.
            ErrorLogger.e(e)
            bitmap
        }
    }

    suspend fun recognizeBitmap(bitmap: Bitmap): Result<Text> =
        suspendCancellableCoroutine { cont ->
            try {
                recognizer
                    .process(InputImage.fromBitmap(bitmap, 0))
                    .addOnSuccessListener { text -> cont.resume(Result.success(text)) }
                    .addOnFailureListener { e -> cont.resume(Result.failure(e)) }
            } catch (e: Exception) {
                ErrorLogger.e(e)
                // A call that throws before a listener is attached resumes with a failure, so the
                // caller is not left suspended.
                cont.resume(Result.failure(e))
            }
        }

    /**
     * Groups each box with the later, not yet grouped boxes that lie within its height above or below it.
     */
    fun mergeNearbyBlocks(boundingBoxes: ArrayList<Rect>): ArrayList<com.elvino.math.RectGroup> {
        val groups = arrayListOf<com.elvino.math.RectGroup>()
        for (index in boundingBoxes.indices) {
            val main = boundingBoxes[index]

            // A box already taken into an earlier group extends that group instead of starting its
            // own, so each box lands in one group.
            val group = groups.firstOrNull { it.rects.contains(main) }
                ?: com.elvino.math.RectGroup(main).also { groups.add(it) }

            val remainingBlocks =
                boundingBoxes
                    .subList(index + 1, boundingBoxes.size)
                    .filter { block -> groups.all { !it.rects.contains(block) } }

            // Grows the box by the main box's height on both vertical sides, with the top held at
            // 0. With a main height of 20, top 50 and bottom 70 become 30 and 90.
            fun expand(r: Rect) =
                Rect(
                    r.left,
                    (r.top - main.height()).let { if (it < 0) 0 else it },
                    r.right,
                    r.bottom + main.height(),
                )


            val blocksToRemove = remainingBlocks.filter {
                // The test is against the main box only, so groups grow through each box's own
                // turn.
                Rect.intersects(main, expand(it))
            }

            group.rects.addAll(blocksToRemove)

        }
        return groups
    }

    /**
     * Keeps the lines from the last one that parses as a URL or holds at least two slashes.
     */
    fun skipUrlPrefix(candidates: List<Text.TextBlock>): List<Text.TextBlock> {
        fun validUrl(text: String): Boolean {
            return try {
                val url = try {
                    URL(text)
                } catch (e: Exception) {
                    ErrorLogger.e(e)
                    null
                }
                // Text that fails to parse still counts if it has two or more slashes, for example
                // "a/b/c".
                url != null || text.count { it == '/' } >= 2
            } catch (e: Exception) {
                false
            }
        }

        val startIndex = candidates
            .indexOfLast { candidate -> validUrl(candidate.text) }
            .takeIf { it > 0 }
            ?: return candidates
        return candidates.subList(startIndex, candidates.size)
    }

    /**
     * An empty list averages to NaN, which converts to 0, so it is not an equation. Lengths 3, 4
     * and 8 average 5, so they pass.
     */
    fun looksLikeEquation(candidates: List<Text.TextBlock>): Boolean {
        return candidates
            .map { it.text.length }.average().toInt() in (1..5)
                && candidates.firstOrNull {
            Pattern.compile("[-+/^*()]")
                .matcher(it.text)
                .find()
        } != null
    }
}
