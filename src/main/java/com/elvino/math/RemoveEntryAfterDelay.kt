package com.elvino.math

import kotlinx.coroutines.delay

internal class RemoveEntryAfterDelay(
    private val store: CommentsController,
    private val key: Int,
) {
    suspend fun run() {
        // Removal waits 3000 ms. Cancelling this coroutine during the wait leaves the entry in
        // place.
        delay(3000L)
        val state = store.state
        // Replace the map with a copy lacking the key, retrying until the swap succeeds.
        while (true) {
            val current = state.value
            val updated = (current as Map<Int, Float>).toMutableMap().apply { remove(key) }
            val expected = current
            if (state.compareAndSet(expected, updated)) break
        }
    }
}
