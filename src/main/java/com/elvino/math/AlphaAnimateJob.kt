/*
 * Animates the list state's animationSpec value down to 0 with a spring and suspends until the
 * call returns.
 */
package com.elvino.math

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

class AlphaAnimateJob(private val animatable: ScrollableListState) {
    suspend operator fun invoke() {
        // The spring has no bounce and medium-low stiffness, and it counts as settled once within
        // 0.5 of the target.
        animatable.animationSpec.animateTo(
            targetValue = 0f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMediumLow,
                visibilityThreshold = 0.5f
            ),
            sequentialAnimation = true,
        )
    }
}
