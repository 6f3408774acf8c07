/*
 * Converts decoded task estimation responses to entity form, filling in absent timers with the
 * entity's default lock and solve timers.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.main.ticket.TaskEstimationEntity

/**
 * Uses mainTimerDurationReal as the main duration and turns a null expired message into empty
 * text.
 */
internal fun TimerDataResponse.asEntity(): TaskEstimationEntity.TimeEntity {
    return TaskEstimationEntity.TimeEntity(
        mainTimerDuration = mainTimerDurationReal,
        secondaryTimerDuration = additionalTimerDuration,
        timerExpiredMessage = timeExpiredMessage.orEmpty()
    )
}

internal fun TaskEstimationResponse.asEntity(): TaskEstimationEntity {
    val lock = lockTimerData?.asEntity() ?: TaskEstimationEntity.TimeEntity.DefaultLock
    val solve = solveTimerData?.asEntity() ?: TaskEstimationEntity.TimeEntity.DefaultSolve
    return TaskEstimationEntity(
        startTime = startTime,
        lockTime = lock,
        solveTime = solve
    )
}
