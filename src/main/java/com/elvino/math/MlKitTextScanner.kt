package com.elvino.math

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.internal.mlkit_vision_text_common.zzro
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.net.URL
import java.util.concurrent.Executor
import java.util.regex.Pattern

/**
 * On-device ML Kit text recognition and text block grouping.
 */
class MlKitTextScanner(
    val context: Context,
    val fileUtils: FileHelper,
) : TextScanner {
    val recognizer: TextRecognizerImpl

    init {
        val options = RecognizerOptions.DEFAULT
        val factory = MlComponents.getInstance().get(RecognizerFactory::class.java) as RecognizerFactory
        val task = factory.instances.get(options) as RecognizerTask
        var executor: Executor? = options.executor
        val executorChooser = factory.executorChooser
        if (executor == null) {
            // Options that give no executor fall back to the factory's default.
            executor = executorChooser.defaultExecutor.get() as Executor
        }
        val sdkHandle = zzro.zzb(options.libraryName())
        recognizer = TextRecognizerImpl(task, executor, sdkHandle, options)
    }

    suspend fun recognize(input: UriItem): Result<Any?> =
        CoroutineBuilders.withContext(Dispatchers2.io, TextBoundingBoxDetector(input, this, null)) as Result<Any?>

    suspend fun recognizeOnIo(bitmap: Bitmap): Any =
        CoroutineBuilders.withContext(Dispatchers2.io, ScaleBitmapCoroutine(this, bitmap, null))

    suspend fun recognizeBitmap(bitmap: Bitmap): Result<Any?> =
        suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation(KeyFilters.cancellationHandler)
            try {
                recognizer
                    .d(bitmap)
                    .addOnSuccessListener(SuccessListenerAdapter(ContinuationSuccessListener(cont)))
                    .addOnFailureListener(ContinuationFailureListener(cont))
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
    fun skipUrlPrefix(candidates: List<TextLine>): List<TextLine> {
        fun validUrl(text: String): Boolean {
            return try {
                val url = try {
                    URL(text)
                } catch (e: Exception) {
                    ErrorLogger.e(CommonUtils2.wrapError(false, e))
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
            .indexOfLast { candidate -> validUrl(candidate.text()) }
            .takeIf { it > 0 }
            ?: return candidates
        return candidates.subList(startIndex, candidates.lastIndex)
    }

    /**
     * An empty list averages to NaN, which converts to 0, so it is not an equation. Lengths 3, 4
     * and 8 average 5, so they pass.
     */
    fun looksLikeEquation(candidates: List<TextLine>): Boolean {
        return candidates
            .map { it.text().length }.average().toInt() in (1..5)
                && candidates.firstOrNull {
            Pattern.compile("[-+/^*()]")
                .matcher(it.text())
                .find()
        } != null
    }
}
