/*
 * Drains a suspend sequence. After each element it clears the scheduler flag and advances the
 * snapshot registry if the current record has changes. The source is always told it was consumed,
 * and is given the error if one was thrown.
 */
package com.elvino.math

class SequenceConsumer(
    private val source: SuspendSequence,
) {

    suspend operator fun invoke() {
        var error: Throwable? = null
        try {
            val iterator = source.iterator()
            while (iterator.hasNext()) {
                iterator.next()
                ApplyScheduler.scheduled.set(false)
                if (synchronized(SnapshotRegistry.lock) { (SnapshotRegistry.current.get() as SnapshotRecord).changes?.isNotEmpty() == true }) {
                    SnapshotRegistry.advance()
                }
            }
        } catch (t: Throwable) {
            error = t
            throw t
        } finally {
            source.cancelConsumed(error)
        }
    }
}
