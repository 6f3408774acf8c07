package com.elvino.math

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Compose drawing calls for Java callers (DrawScope's, Density's, Color's and Size's members take or
 * return value classes, so their JVM names are mangled and Java can't call them). Colors, offsets,
 * sizes and corner radii are passed as their packed longs, dp values as plain floats.
 */
object DrawScopeCalls {
    /** A boxed Color of the packed [value]. */
    @JvmStatic
    @JvmName("color")
    fun color(value: Long): Color? = Color(value.toULong())

    /** The packed value of a boxed [color]. */
    @JvmStatic
    @JvmName("value")
    fun value(color: Color?): Long = color!!.value.toLong()

    /** [color] with its alpha replaced by [alpha]. */
    @JvmStatic
    @JvmName("copyWithAlpha")
    fun copyWithAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /** [dp] converted to pixels with the density of [density]. */
    @JvmStatic
    fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** The size of the area [scope] draws in. */
    @JvmStatic
    @JvmName("size")
    fun size(scope: DrawScope): Size = scope.size

    /** The width of [size]. */
    @JvmStatic
    @JvmName("width")
    fun width(size: Size): Float = size.width

    /** The height of [size]. */
    @JvmStatic
    @JvmName("height")
    fun height(size: Size): Float = size.height

    /** A stroke of [width] pixels, with the default miter, cap and join. */
    @JvmStatic
    fun stroke(width: Float): Stroke = Stroke(width = width)

    /** Fills the whole area with [color]. */
    @JvmStatic
    @JvmName("drawRect")
    fun drawRect(scope: DrawScope, color: Color) = scope.drawRect(color)

    /** Draws the whole area's rectangle with [color] in [style]. */
    @JvmStatic
    @JvmName("drawRect")
    fun drawRect(scope: DrawScope, color: Color, style: DrawStyle) = scope.drawRect(color, style = style)

    /** Fills the whole area with [color], its corners rounded by [cornerRadius]. */
    @JvmStatic
    @JvmName("drawRoundRect")
    fun drawRoundRect(scope: DrawScope, color: Color, cornerRadius: CornerRadius) =
        scope.drawRoundRect(color, cornerRadius = cornerRadius)

    /** Draws a rounded rectangle at [topLeft] of [size] with [color] in [style]. */
    @JvmStatic
    @JvmName("drawRoundRect")
    fun drawRoundRect(scope: DrawScope, color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle) =
        scope.drawRoundRect(color, topLeft, size, cornerRadius, style)

    /** Draws a line from [start] to [end] of [strokeWidth] pixels with the given [cap]. */
    @JvmStatic
    @JvmName("drawLine")
    fun drawLine(scope: DrawScope, color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap) =
        scope.drawLine(color, start, end, strokeWidth, cap)
}
