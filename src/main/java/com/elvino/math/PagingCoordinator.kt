/*
 * Creates paging sources on demand and attaches this coordinator's invalidation callback to each
 * new source. switchPagingSource rejects a factory that returns the same instance and registers
 * the callback under the tracker's lock. If the source is already invalid, the callback runs at
 * once instead. It then removes a stale callback from the previous source and invalidates that
 * source.
 */
package com.elvino.math

import kotlin.concurrent.withLock

class PagingCoordinator<Key : Any, Value : Any>(
    val pagingSourceFactory: suspend () -> InvalidatableDataSource,
    val initialPage: Key?,
    val config: PagingSettings,
    awaitUtils: AwaitUtils?
) {

    private val events: ConnectionState<Key, Value> = ConnectionState()
    val loadEvents: ConnectionState<Key, Value> = ConnectionState()
    private val pageFlow: DispatcherContext = FutureFactory.build(
        PageFlowCoroutine(awaitUtils, this, null)
    )

    suspend fun switchPagingSource(previousPagingSource: InvalidatableDataSource?): InvalidatableDataSource {
        val newPagingSource: InvalidatableDataSource = pagingSourceFactory()
        // Without this check, the invalidate call below would invalidate the very source being
        // returned.
        if (newPagingSource === previousPagingSource) {
            throw IllegalStateException(
                "An instance of PagingSource was re-used when Pager expected to create a new\n" +
                        "instance. Ensure that the pagingSourceFactory passed to Pager always returns a" +
                        "\nnew instance of PagingSource."
            )
        }
        val invalidationCallback = InvalidationCallback(this, 1)
        // Register the callback on the new source; it runs at once if the source is already invalid.
        val tracker = newPagingSource.callbackTracker
        val invalidGetter = tracker.invalidGetter
        // A source whose getter already reports it invalid is marked invalid first, so the checks
        // below see its current state.
        if (invalidGetter != null && invalidGetter()) {
            tracker.invalidate()
        }
        if (!tracker.invalid) {
            // The state is checked again under the lock, because the source may have become
            // invalid after the unlocked check. When it has, the callback runs after the lock is
            // released rather than being stored.
            val runNow = tracker.lock.withLock {
                if (tracker.invalid) {
                    true
                } else {
                    tracker.callbacks.add(invalidationCallback)
                    false
                }
            }
            if (runNow) {
                tracker.callbackInvoker(invalidationCallback)
            }
        } else {
            tracker.callbackInvoker(invalidationCallback)
        }
        // The previous source is detached from this coordinator before it is invalidated.
        if (previousPagingSource != null) {
            val staleCallback = InvalidationCallback(this, 2)
            val previousTracker = previousPagingSource.callbackTracker
            previousTracker.lock.withLock {
                previousTracker.callbacks.remove(staleCallback)
            }
        }
        previousPagingSource?.invalidate()
        val logger = PagingLog.logger
        // Creation is logged only when a logger is set and accepts level 3.
        if (logger != null && logger.isLoggable(3)) {
            logger.log(3, "Generated new PagingSource " + newPagingSource)
        }
        return newPagingSource
    }
}
