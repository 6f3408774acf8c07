/*
 * Chooses a delay from the change between two levels and animates the client to it.
 */
package com.elvino.math

import androidx.compose.animation.core.Animatable

class DelayedRequestTask(
    private val client: Animatable<Any, *>,
    private val newLevel: Int,
    private val oldLevel: Int,
    private val sameDelay: Long,
    private val nearDelay: Long,
    private val farDelay: Long
) {
    suspend fun run() {
        val difference = newLevel - oldLevel
        // For example, level 10 after 5 gives a difference of 5, hence nearDelay; any drop, or a
        // rise of 51 or more, gives farDelay.
        val resolvedDelay = if (difference == 0) {
            sameDelay
        } else if (1 <= difference && difference < 51) {
            nearDelay
        } else {
            farDelay
        }
        client.animateToValue(RequestDelay(resolvedDelay))
    }
}
