/*
 * Suspends while alpha animates back to 1 over 225 ms with easing.
 */
package com.elvino.math

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun DragAnimationState.resetProgress() {
    alpha.animateTo(1f, tween(durationMillis = 225, easing = FastOutSlowInEasing))
}
