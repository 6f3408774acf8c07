/*
 * Draws a 2dp accent-coloured stroked rectangle along the view's bounds, rebuilding the path at
 * the current size on every draw.
 */
package com.elvino.math.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elvino.math.ContextColorResolver
import com.elvino.math.dpToPx
import com.elvino.math.R

class CropFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0, 0) {
    private val paint: Paint = Paint().apply {
        color = ContextColorResolver.getColor(context, R.color.accent)
        strokeWidth = dpToPx(2, context).toFloat()
        style = Paint.Style.STROKE
    }
    private val path: Path = Path()
    private val rect: RectF = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()
        rect.apply {
            left = 0f
            top = 0f
            right = viewWidth
            bottom = viewHeight
        }
        // The stroke is centred on the path, so about half its width lies outside the view's
        // bounds and may be clipped there.
        path.addRect(rect, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
