/*
 * Scrolls the given state by one of two preset deltas, chosen by the forward flag; the cast
 * requires the state to be non-null.
 */
package com.elvino.math

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

class ScrollStepContinuation(
    val forward: Boolean,
    val scrollableState: ScrollableState?,
    val forwardDelta: Float,
    val backwardDelta: Float
) {
    suspend fun run() {
        val state = scrollableState as ScrollableState
        if (forward) {
            state.scrollBy(forwardDelta)
        } else {
            state.scrollBy(backwardDelta)
        }
    }
}
