package com.elvino.math

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.dynamicanimation.animation.DynamicAnimation

/**
 * Writes a fling's value into one axis of [offsetState]: axis 0 moves x, any other axis moves y.
 */
class OffsetAxisListener(
    private val offsetState: MutableState<Offset>,
    private val axis: Int,
) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>?, value: Float, velocity: Float) {
        offsetState.value = if (axis == 0) {
            offsetState.value.copy(x = value)
        } else {
            offsetState.value.copy(y = value)
        }
    }
}
