/*
 * Guards a single active job under a mutex. tryRun decides whether a new job may take over; if so,
 * it cancels and joins the previous job, then records the new job and its priority. releaseJob
 * clears the slot only if the given job is still the recorded one.
 */
package com.elvino.math

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class SingleRunnerGuard(
    private val singleRunner: RetryRunner,
    private val replaceExisting: Boolean
) {

    private val mutex = OwnerUtil.createLock()
    private var activePriority: Int = 0
    private var activeJob: Job? = null

    suspend fun releaseJob(
        job: Job
    ) {
        mutex.withLock {
            // The identity check stops a late release from a job that has already been replaced
            // from clearing its successor.
            if (job === activeJob) activeJob = null
        }
    }

    suspend fun tryRun(priority: Int, job: Job): Boolean {
        mutex.withLock {
            val prev = activeJob
            // A previous job that is finished or cancelled counts as absent, so its priority no
            // longer blocks a newcomer.
            val prevIsActive = prev?.isActive ?: false
            // A running job is only replaced by a higher priority, or by an equal one when allowed.
            val shouldRun = if (prev == null || !prevIsActive) {
                true
            } else if (activePriority < priority) {
                true
            } else if (activePriority == priority && replaceExisting) {
                true
            } else {
                false
            }

            if (!shouldRun) return false
            prev?.apply {
                cancel(RetryCancellation(singleRunner))
                // The join runs inside the lock, so the old job has completed before the new one
                // is recorded and before another caller can enter.
                join()
            }
            activeJob = job
            activePriority = priority
            return true
        }
    }
}
