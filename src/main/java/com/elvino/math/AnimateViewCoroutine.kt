package com.elvino.math

import androidx.compose.animation.core.Animatable

suspend fun animateViewCoroutine(animatable: Animatable) {
        // Waits for the next frame, then animates the value to 1.
        FrameDispatch.awaitNextFrame()
        animatable.animateTo(1.0f, DirectExecutors.defaultAnimationSpec())
}
