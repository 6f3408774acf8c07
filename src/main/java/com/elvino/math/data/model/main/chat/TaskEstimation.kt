package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.main.ticket.TaskEstimationEntity

/**
 * A null expiry message becomes an empty string.
 */
internal fun TimerDataResponse.asEntity(): TaskEstimationEntity.TimeEntity {
    return TaskEstimationEntity.TimeEntity(
        timer = mainTimerDurationReal,
        timeToComplete = additionalTimerDuration,
        message = timeExpiredMessage.orEmpty()
    )
}

internal fun TaskEstimationResponse.asEntity(): TaskEstimationEntity {
    // A missing lock or solve timer falls back to the entity's default, so the entity never holds
    // a null timer.
    val lock = lockTimerData?.asEntity() ?: TaskEstimationEntity.TimeEntity.defaultLock
    val solve = solveTimerData?.asEntity() ?: TaskEstimationEntity.TimeEntity.defaultSolve
    return TaskEstimationEntity(
        startTime = startTime,
        timeToLock = lock,
        timeToSolve = solve
    )
}
