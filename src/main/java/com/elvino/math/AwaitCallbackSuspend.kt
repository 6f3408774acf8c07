package com.elvino.math

import kotlin.coroutines.suspendCoroutine

class AwaitCallbackSuspend(
    private val keyStore: StorageViewModel,
) {
    /**
     * Each call adds one continuation; the call stays suspended until that continuation is
     * resumed.
     */
    suspend fun await() {
        // Suspends until the stored continuation is resumed by its owner.
        suspendCoroutine<Unit?> { cont ->
            keyStore.awaiters.add(cont)
        }
    }
}
