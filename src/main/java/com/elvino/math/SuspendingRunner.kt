/*
 * Suspends until the given task's execute call finishes, adding nothing else.
 */
package com.elvino.math

internal suspend fun runTask(
    task: SuspendingTask
) {
    task.execute()
}
