/*
 * Snaps alpha to 1, then fades it to 0 with the fade-out spec.
 */
package com.elvino.math

class PulseAnimation(
    private val alpha: ViewAnimator
) {
    suspend fun run() {
        alpha.snapTo(1f)
        alpha.animateTo(0f, PulseSpecs.fadeOutSpec)
    }
}
