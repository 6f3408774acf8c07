/*
 * Runs a suspend block as the single current mutation held by a TaskRegistry. The runner first
 * swaps its priority and job into the registry's shared reference. It refuses to start when the
 * current entry ranks higher, and it cancels the job it replaces. It then runs the block under the
 * registry's lock.
 */
package com.elvino.math

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class PrioritizedMutationRunner(
    private val priority: Int,
    private val mutex: TaskRegistry,
    private val block: suspend () -> Any?
) {
    suspend fun run(scope: CoroutineScope) : Any? {
        // The scope must carry a Job; otherwise the !! throws.
        val job = scope.coroutineContext[Job]!!
        val newState = ProcessingResult(
            priority,
            job
        )
        val stateRef = mutex.current
        // A failed compareAndSet means another runner changed the reference first, so the priority
        // check repeats against the new entry.
        while (true) {
            val oldState = stateRef.get()
            if (oldState != null && ReflectionHelper.compare(newState.priority, oldState.priority) < 0) throw CancellationException("Current mutation had a higher priority")
            if (stateRef.compareAndSet(oldState, newState)) {
                oldState?.job?.cancel(StateCancellationException(0, 0))
                break
            }
        }
        return mutex.lock.withLock {
            try {
                block()
            } finally {
                // Clear the current mutation unless another one has already replaced it
                do { } while (!stateRef.compareAndSet(newState, null) && stateRef.get() == newState)
            }
        }
    }
}
