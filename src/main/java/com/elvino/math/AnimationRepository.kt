package com.elvino.math

/**
 * Animates a float value; [animateTo] suspends until the value has reached its target.
 */
interface AnimationRepository {
    suspend fun animateTo(target: Float)
}
