package com.elvino.math

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registers the observer with the database's tracker once, then loads either inside
 * [rj1.w0] (no count known yet) or directly with the known item count.
 */
class RefreshSyncAction(
    private val syncState: cs4,
    private val refreshRequest: h76,
) : suspend (in1) -> k76 {

    override suspend fun invoke(scope: in1): k76 {
        val cache = syncState
        val database: i77 = cache.c

        // Register the observer on the database's tracker only once.
        val observer = cache.e
        // compareAndSet lets only one invocation, even a concurrent one, flip the flag from false
        // to true, so the tracker never gets this observer twice.
        if ((observer.d as AtomicBoolean).compareAndSet(false, true)) {
            val tracker = database.e
            tracker.a(d04(tracker, observer))
        }

        // A count of -1 means no item count is known yet.
        val count = cache.d.get()
        return (if (count == -1) {
            // No item count yet: run the load through rj1.w0 on the database.
            rj1.w0(database, zr4(cache, refreshRequest, null))
        } else {
            val result = vo2.I(refreshRequest, cache.b, database, count, yr4(cache, 1))
            val tracker = database.e
            tracker.f()
            tracker.n.run()

            // Even after a load, a set cache.a.a returns vo2.d instead of the result.
            if (cache.a.a) vo2.d else result
        }) as k76
    }
}
