package com.elvino.math

import kotlinx.coroutines.android.awaitFrame

class ConditionalDelayAction(
    private val enabled: Boolean,
    private val callback: PendingAction
) {
    suspend fun run() {
        // When disabled, the callback never runs, not just runs without delay.
        if (!enabled) return
        // Waits two frames before running the callback
        awaitFrame()
        awaitFrame()
        callback.execute()
    }
}
