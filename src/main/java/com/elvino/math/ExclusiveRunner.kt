package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class ExclusiveRunner(
    private val lockKey: InputMode,
    private val lockOwner: LockOwner,
    private val block: suspend (Any?) -> Any?,
    private val input: Any?,
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // Throws NullPointerException when the scope's context carries no Job.
        val job = scope.coroutineContext[Job]!!
        val holder = com.elvino.math.LockHolder(lockKey, job)
        LockOwner.register(lockOwner, holder)
        return lockOwner.lockRef.withLock {
            try {
                block(input)
            } finally {
                // Clear the active holder only while it still points at this holder
                val activeHolder = lockOwner.activeHolder
                // The loop ends once the compare-and-set succeeds or another holder has replaced
                // this one, so a newer holder is never cleared.
                while (!activeHolder.compareAndSet(holder, null) && activeHolder.get() === holder) {
                }
            }
        }
    }
}
