/*
 * Emits playback state for the given progress into the store, but only when the controller is
 * enabled and has a player; otherwise it returns at once.
 */
package com.elvino.math

import kotlinx.coroutines.coroutineScope

internal suspend fun PlaybackController.playbackUpdate(
    store: Store<PlaybackIntent, PlaybackAction, PlaybackState, PlaybackEffect>,
    progress: Long,
) {
    if (enabled.not()) return
    val player = player ?: return
    // coroutineScope waits for any child coroutines before returning.
    coroutineScope {
        emitPlaybackState(store, progress, player, listener, playbackState)
    }
}
