package com.elvino.math

suspend fun animateViewCoroutine(animatable: Animatable3) {
        // Waits for the next frame, then animates the value to 1.
        FrameDispatch.awaitNextFrame()
        animatable.animateTo(1.0f, DirectExecutors.defaultAnimationSpec())
}
