/*
 * Posts a fling with Velocity.b and the duration, with the argument order swapped when reversing.
 */
package com.elvino.math

private suspend fun ToggleController.runTimedToggle(reverse: Boolean, durationMs: Long) {
    if (!reverse) {
        flingDispatcher.postFling(Velocity.b, durationMs)
    } else {
        flingDispatcher.postFling(durationMs, Velocity.b)
    }
}
