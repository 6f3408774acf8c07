package com.elvino.math

/**
 * Emits START while there are subscribers; otherwise waits, optionally emits STOP and
 * waits again, then emits STOP_AND_RESET_REPLAY_CACHE.
 */
internal suspend fun whileSubscribed(
    handler: ContinuationHandler,
    subscriptionCount: Int,
    config: SharingConfig
) {
    if (subscriptionCount > 0) {
        handler.handle(SharingCommand.START)
        return
    }
    // Runs only with no subscribers, and the start wait applies even when START would otherwise
    // follow.
    delay(config.startTimeout)
    // A zero or negative stopTimeout skips STOP and its wait.
    if (config.stopTimeout > 0L) {
        handler.handle(SharingCommand.STOP)
        delay(config.stopTimeout)
    }
    handler.handle(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
}
