package com.elvino.math

class ConditionalDelayAction(
    private val enabled: Boolean,
    private val callback: PendingAction
) {
    suspend fun run() {
        // When disabled, the callback never runs, not just runs without delay.
        if (!enabled) return
        // Waits two frames before running the callback
        FrameClock.awaitFrame()
        FrameClock.awaitFrame()
        callback.execute()
    }
}
