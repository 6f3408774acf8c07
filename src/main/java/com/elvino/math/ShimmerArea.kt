/*
 * Holds a shimmer band's width and its rotation in radians, plus the area it sweeps. Once lastArea
 * or overrideArea is set, update refreshes the current area and its center relative to lastArea's
 * top-left. When the size changes, it also recomputes progressOffset. Equality and hash use only
 * width and rotation.
 */
package com.elvino.math

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

class ShimmerArea(width: Float, rotation: Float) {
    var currentArea = Area.ZERO
    var lastArea = Area.ZERO
    var lastCenter = DelayedValue.ZERO
    var lastSize = Padding.UNSPECIFIED
    val width: Float
    val rotation: Float
    var overrideArea: Area? = null
    var progressOffset = 0f

    fun update() {
        // An empty area leaves all earlier values in place.
        if (lastArea.isEmpty()) {
            return
        }

        this.currentArea = overrideArea ?: lastArea
        this.lastCenter = DelayedValue.plus(DelayedValue.negate(lastArea.topLeft()), currentArea.center())
        val currentSize = currentArea.size()
        if (!Padding.equal(lastSize, currentSize)) {
            lastSize = currentSize
            val width = Padding.width(lastSize)
            val height = Padding.height(lastSize)
            val halfWidth = width / 2f
            val halfHeight = height / 2f
            val diagonal = sqrt(halfWidth.pow(2) + halfHeight.pow(2))
            val theta = acos(halfWidth / diagonal)
            // The half-diagonal projected on the rotation, doubled, plus the band width. Example:
            // 200x100 gives a diagonal of about 111.8 and a theta of about 0.464. Rotation 0 adds
            // 200, the full width, and rotation π/2 adds 100, the height.
            progressOffset = this.width + diagonal * 2 * cos(theta - rotation)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as ShimmerArea
        if (width != other.width) {
            return false
        } else {
            return rotation == other.rotation
        }
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + rotation.hashCode()

        return result
    }

    init {
        this.width = width
        require(!(rotation < 0.0f)) { "The shimmer's rotation must be a positive number" }

        // Folds degrees into 0 to π/2. Example: 30 gives |30−90| = 60, then 30/180·π = π/6. Both
        // 60 and 120 give π/3.
        val angle = abs(rotation % 180.0f - 90.0f)
        this.rotation = (90.0f - angle) / 180.0f * PI.toFloat()
    }
}
