package com.elvino.math

internal suspend fun DragAnimationState.resetProgress() {
    // Brings alpha back to fully opaque over 225 ms.
    alpha.animate(1f, tween(durationMillis = 225, easing = Easing.standard))
}
