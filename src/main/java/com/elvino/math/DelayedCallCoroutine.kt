/*
 * Asks the owner's scheduler to schedule with the given millisecond delay.
 */
package com.elvino.math

class DelayedCallCoroutine(
    private val owner: SchedulerHost,
    private val delayMillis: Long
) {
    suspend operator fun invoke() {
        owner.scheduler.schedule(delayMillis)
    }
}
