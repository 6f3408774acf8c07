/*
 * Moves the Dp animatable straight to the stored offset, with no animation.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class AnimateJob(private val scrollState: Animatable<Dp, AnimationVector1D>, private val offset: Float) {
    /**
     * The offset is read as dp, and snapTo stops any animation still running.
     */
    suspend operator fun invoke() = scrollState.snapTo(offset.dp)
}
