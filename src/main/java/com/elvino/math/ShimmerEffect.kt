/*
 * Holds a shimmer configuration plus drawing objects derived from it: a progress state starting at
 * 0, a Matrix, a shader from the colors and stops, and two paints. Equality and hashing use only
 * the six constructor values.
 */
package com.elvino.math

import android.graphics.Matrix

class ShimmerEffect(
    val animationSpec: AnimationSpec<Float>,
    val blendMode: Int,
    val rotation: Float,
    val shaderColors: List<Int>,
    val colorStops: List<Float>?,
    val width: Float,
) {
    val progress = CoroutineUtils.mutableFloatState(0.0f)
    val shaderMatrix = Matrix()
    /**
     * Its endpoints sit at -width/2 and width/2 on the first axis, so width 200 gives -100 and
     * 100.
     */
    val shader = androidx.compose.ui.graphics.a.e(
        0,
        DelayHelper.offset(-width / 2.0f, 0.0f),
        DelayHelper.offset(width / 2.0f, 0.0f),
        shaderColors,
        colorStops,
    )
    /**
     * Reads blendMode and shader, so shader must be declared above it, since Kotlin runs property
     * initializers top to bottom.
     */
    val shimmerPaint = androidx.compose.ui.graphics.a.f().apply {
        internalPaint.setAntiAlias(true)

        setStyle(0)
        setBlendMode(this@ShimmerEffect.blendMode)
        setShader(this@ShimmerEffect.shader)
    }
    val maskPaint = androidx.compose.ui.graphics.a.f()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShimmerEffect

        if (animationSpec != other.animationSpec) return false
        if (blendMode != other.blendMode) return false
        if (rotation != other.rotation) return false
        if (shaderColors != other.shaderColors) return false
        if (colorStops != other.colorStops) return false
        return width == other.width
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        result = 31 * result + blendMode
        result = 31 * result + rotation.hashCode()
        result = 31 * result + shaderColors.hashCode()
        result = 31 * result + (colorStops?.hashCode() ?: 0)
        result = 31 * result + width.hashCode()
        return result
    }
}
