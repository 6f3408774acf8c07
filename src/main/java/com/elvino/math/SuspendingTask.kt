package com.elvino.math

/** A piece of work that suspends its caller until it is done (SuspendingRunner.runTask). */
interface SuspendingTask {
    /** Does the work; an exception reaches the caller. */
    suspend fun execute()
}
