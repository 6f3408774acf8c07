package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FrameDelayCoroutine(private val adRequest: (Long) -> Any?) : suspend (CoroutineScope) -> Any? {

    // Waits about one frame, then passes the current time in nanoseconds
    override suspend fun invoke(scope: CoroutineScope): Any? {
        delay(16L)
        // The time is read after the delay, so it marks when the wait ended.
        return adRequest(System.nanoTime())
    }
}
