/*
 * Runs the drag state's settle-and-reveal, and removes the job from the owner's jobs even on
 * failure or cancellation.
 */
package com.elvino.math

import kotlinx.coroutines.Job

class ScopedJobRunner(
    private val dragState: DragAnimationState,
    private val owner: JobOwner,
    private val job: Job
) {
    suspend fun run() {
        try {
            dragState.settleAndReveal()
        } finally {
            owner.jobs.remove(job)
        }
    }
}
