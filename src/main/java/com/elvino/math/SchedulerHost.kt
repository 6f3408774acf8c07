package com.elvino.math

/**
 * Owns a [scheduler] that DelayedCallCoroutine hands a delay to.
 */
interface SchedulerHost {
    val scheduler: Scheduler

    /** Schedules work after [delayMillis] milliseconds; [schedule] suspends until it is scheduled. */
    interface Scheduler {
        suspend fun schedule(delayMillis: Long)
    }
}
