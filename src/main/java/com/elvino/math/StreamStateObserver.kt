package com.elvino.math

/** Follows the preview stream: its surface provider and whether frames are shown. */
class StreamStateObserver(@JvmField val surfaceProvider: Any?) {
    @Volatile
    var streamState = StreamState.IDLE
        private set

    fun updateStreamState(state: StreamState) {
        streamState = state
    }
}
