/*
 * Waits for the next frame, then animates the Animatable to 1.0 with the default spec, suspending
 * until it finishes.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun animateViewCoroutine(animatable: Animatable<Float, AnimationVector1D>) {
        FrameDispatch.awaitNextFrame()
        animatable.animateTo(1.0f, DirectExecutors.defaultAnimationSpec())
}
