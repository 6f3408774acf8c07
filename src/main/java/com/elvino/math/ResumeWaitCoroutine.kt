package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Suspends only as long as source.await() does.
 */
class ResumeWaitCoroutine(private val source: Deferred<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.await()
    }
}
