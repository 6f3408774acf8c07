/*
 * Suspends until the repository has animated to the target alpha.
 */
package com.elvino.math

class AnimateFloatCoroutine2(
    private val repository: AnimationRepository,
    private val targetAlpha: Float
) {
    suspend fun run() {
        repository.animateTo(targetAlpha)
    }
}
