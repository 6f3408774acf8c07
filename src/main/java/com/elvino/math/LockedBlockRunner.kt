/*
 * Runs the block and the children launched in its scope under the mutex, so runs sharing one Mutex
 * never overlap; finally releases it on failure or cancellation.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class LockedBlockRunner(
    private val mutex: Mutex,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun run() {
        mutex.lock()
        try {
            coroutineScope {
                block()
            }
        } finally {
            mutex.unlock()
        }
    }
}
