/*
 * Rounds the corners of a loaded image and returns the result as a new BitmapDrawable. The source
 * bitmap is the drawable's own bitmap when its config is in the supported set, and a converted
 * copy otherwise. Each CornerRadii entry runs one pass. A pass sizes a new output, draws the
 * current bitmap scaled and centred through a shader filled into a rounded rectangle, and makes
 * that output the input of the next pass. The cached flag, source key and load origin pass through
 * unchanged.
 */
package com.elvino.math

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.roundedBitmapTransform(
    transformer: BitmapTransformer,
    input: BitmapResult,
    requestOptions: RequestOptions,
    shapeCorners: List<CornerRadii>,
    bitmapCache: DefaultsHolder2,
    context: CoroutineScope2
): BitmapResult {
    val inputDrawable = input.drawable
    val options = requestOptions
    var bitmap: Bitmap
    // Reuse the drawable's bitmap only when its config is supported
    if ((inputDrawable is BitmapDrawable) &&
        (if (inputDrawable.getBitmap().getConfig() != null) inputDrawable.getBitmap()
            .getConfig() else Bitmap.Config.ARGB_8888) in BitmapConfigs.supported
    ) {
        bitmap = (inputDrawable as BitmapDrawable).getBitmap()
    } else {
        bitmap = TaskRegistry.transformBitmap(
            inputDrawable,
            options.config,
            options.size,
            options.scale,
            options.allowInexact
        )
    }
    // With an empty corner list no pass runs, and the source bitmap is returned in a new drawable
    // as it is.
    var i: Int = 0
    while (i < shapeCorners.size) {
        val corners: CornerRadii = shapeCorners.get(i)
        val targetSize = options.size
        val paint = Paint(3)
        val width: Int
        val height: Int
        // Original size keeps the bitmap's own pixels; two fixed sides are used exactly, even if
        // that changes the aspect ratio.
        if (FragmentViewModels.isOriginalSize(targetSize)) {
            width = bitmap.getWidth()
            height = bitmap.getHeight()
        } else {
            val widthSpec = targetSize.width
            val heightSpec = targetSize.height
            if ((widthSpec is FixedSize) && (heightSpec is FixedSize)) {
                width = widthSpec.px
                height = heightSpec.px
            } else {
                // A missing side is passed as Int.MIN_VALUE, and both sides come from one scale;
                // for example, a scale of 0.25 turns a 400x200 bitmap into 100x50.
                val scale = ScaleCalculator.calculateScale(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    if (widthSpec is FixedSize) widthSpec.px else Int.MIN_VALUE,
                    if (heightSpec is FixedSize) heightSpec.px else Int.MIN_VALUE,
                    1
                )
                width = MathUtils.roundToInt(bitmap.getWidth() * scale)
                height = MathUtils.roundToInt(bitmap.getHeight() * scale)
            }
        }
        val output = Bitmap.createBitmap(
            width, height,
            if (bitmap.getConfig() != null) bitmap.getConfig() else Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        // Clears the canvas so any pixel outside the rounded path stays transparent.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        // Center the scaled source bitmap inside the output
        val matrix = Matrix()
        val scale2 = ScaleCalculator.calculateScale(
            bitmap.getWidth(),
            bitmap.getHeight(),
            width,
            height,
            1
        ).toFloat()
        // Because preScale follows setTranslate, the source is scaled first and then shifted. For
        // example, a 200x100 bitmap at scale 0.5 in a 100x100 output is drawn at 100x50 with dx 0
        // and dy 25.
        val dx = (width - bitmap.getWidth() * scale2) / 2f
        val dy = (height - bitmap.getHeight() * scale2) / 2f
        matrix.setTranslate(dx, dy)
        matrix.preScale(scale2, scale2)

        // CLAMP repeats the edge pixels wherever the scaled image does not cover the output.
        val shader = BitmapShader(
            bitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        shader.setLocalMatrix(matrix)
        paint.setShader(shader)

        // addRoundRect reads x and y radius pairs clockwise from top-left, and each corner repeats
        // its radius for both, so the corners are circular arcs.
        val cornerRadii = floatArrayOf(
            corners.topLeft, corners.topLeft,
            corners.topRight, corners.topRight,
            corners.bottomRight, corners.bottomRight,
            corners.bottomLeft, corners.bottomLeft
        )
        val rectF = RectF(
            0f, 0f, canvas.getWidth().toFloat(),
            canvas.getHeight().toFloat()
        )
        val path = Path()
        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // Later passes round this output again, so the entries in the corner list stack their
        // effects.
        bitmap = output
        // Checks for cancellation between passes and throws if the coroutine was cancelled.
        CoroutineUtils.ensureActive(this.coroutineContext)
        i++
    }
    val resources: Resources? = context.androidContext.resources
    return BitmapResult(
        BitmapDrawable(resources, bitmap),
        input.cached,
        input.sourceKey, input.loadedFrom
    )
}
