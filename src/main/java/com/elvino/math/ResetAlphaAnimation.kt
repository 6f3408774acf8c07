/*
 * Animates the host's offsetX back to 0 from inside a suspending call, using a 150 ms tween with
 * FastOutSlowInEasing.
 */
package com.elvino.math

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class ResetAlphaAnimation(private val host: DragAnimationState) {
    suspend fun invokeSuspend() {
        val animSpec = tween<Float>(
            durationMillis = 150,
            easing = FastOutSlowInEasing
        )
        host.offsetX.animateTo(0f, animationSpec = animSpec)
    }
}
