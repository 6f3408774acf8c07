/*
 * Draws a rounded-corner frame over the view's own bounds: an even-odd path fills the corner areas
 * between the square edge and the rounded outline, and a thin stroke traces that outline.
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

class CaptureFrameView : View {
    private val fillPaint: Paint
    private val strokePaint: Paint
    private val outerPath: Path
    private val framePath: Path
    private val frameRect: RectF

    init {
        fillPaint = Paint().apply {
            color = ContextColorResolver.getColor(context, R.color.camera_overlay_color)
            style = Paint.Style.FILL
        }
        strokePaint = Paint().apply {
            color = ContextColorResolver.getColor(context, R.color.camera_overlay_color)
            strokeWidth = dpToPx(1, context).toFloat()
            style = Paint.Style.STROKE
        }
        outerPath = Path()
        framePath = Path()
        frameRect = RectF()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paths are reset and rebuilt on every draw so they follow the current size, with a
        // 12dp corner radius.
        val radius = dpToPx(12, context).toFloat()
        outerPath.apply { reset() }
        framePath.apply { reset() }
        val viewHeight = height.toFloat()
        val viewWidth = width.toFloat()
        outerPath.apply {
            moveTo(0f, 0f)
            lineTo(0f, viewHeight)
            lineTo(viewWidth, viewHeight)
            lineTo(viewWidth, 0f)
            // With EVEN_ODD, points inside both the outer rectangle and the rounded frame stay
            // unfilled, so only the four corner areas outside the curves get the overlay colour.
            fillType = Path.FillType.EVEN_ODD
        }
        frameRect.apply {
            left = 0f
            top = 0f
            right = viewWidth
            bottom = viewHeight
        }
        framePath.addRoundRect(frameRect, radius, radius, Path.Direction.CW)
        outerPath.addPath(framePath)
        canvas.drawPath(outerPath, fillPaint)
        // The 1dp stroke then traces the rounded frame edge on top of the fill.
        canvas.drawPath(framePath, strokePaint)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0, 0)
}
