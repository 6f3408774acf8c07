/*
 * Starts a job for the press at position, then reads the released flag. If the job has already
 * finished, only the end of its press is reported. If it is still pending, it is cancelled and
 * replaced by a press and release pair.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class DelayedStateEmitter(
    private val pressScope: pi6,
    private val position: Long,
    private val emitter: oj5,
    private val holder: p5,
    private val action: x83
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        val pressJob = scope.launch(block = h61(action, position, emitter, holder, null) as (suspend CoroutineScope.() -> Unit))
        val released = pressScope.b()
        if (!pressJob.isActive) {
            // The press was already emitted, so only its end is reported.
            val pressed = holder.b
            if (pressed != null) {
                emitter.a(if (released) si6(pressed) else qi6(pressed))
            }
            holder.b = null
            return
        }
        // Waits until the job has finished, so it cannot emit after this point.
        pressJob.cancelAndJoin()
        if (released) {
            val press = ri6(position)
            val release = si6(press)
            emitter.a(press)
            emitter.a(release)
        }
        // Cleared as on the early return, so both paths leave it null.
        holder.b = null
    }
}
