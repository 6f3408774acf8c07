/*
 * Bundles a start time with two timer settings, one for the lock phase and one for the solve
 * phase, each holding main and secondary durations plus an expiry message.
 */
package com.elvino.math.data.model.main.ticket

data class TaskEstimationEntity(
    val startTime: Long,
    val lockTime: TimeEntity,
    val solveTime: TimeEntity
) {
    data class TimeEntity(
        val mainTimerDuration: Int,
        val secondaryTimerDuration: Int,
        val timerExpiredMessage: String
    ) {
        companion object {
            /**
             * DefaultLock and DefaultSolve hold the same values.
             */
            val DefaultLock = TimeEntity(
                mainTimerDuration = 60,
                secondaryTimerDuration = 120,
                timerExpiredMessage = ""
            )
            val DefaultSolve = TimeEntity(
                mainTimerDuration = 60,
                secondaryTimerDuration = 120,
                timerExpiredMessage = ""
            )
        }
    }

}
