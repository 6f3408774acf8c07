package com.elvino.math

/** Whether the preview shows frames. */
enum class StreamState {
    IDLE,
    STREAMING
}
