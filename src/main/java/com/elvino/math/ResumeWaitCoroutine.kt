package com.elvino.math

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends only as long as CoroutineUtils.awaitSource(source) does.
 */
class ResumeWaitCoroutine(private val source: DispatcherContext) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineUtils.awaitSource(source)
    }
}
