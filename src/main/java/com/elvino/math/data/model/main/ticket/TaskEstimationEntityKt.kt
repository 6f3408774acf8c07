/*
 * Turns stored timer settings into Timer models and derives an estimation state from a ticket's
 * display status.
 */
@file:JvmName("TaskEstimationEntityKt")

package com.elvino.math.data.model.main.ticket

import com.elvino.math.TaskState
import com.elvino.math.TicketDisplayStatus
import com.elvino.math.Timer

/**
 * startTime comes from the caller because TimeEntity carries none.
 */
fun TaskEstimationEntity.TimeEntity.asModel(startTime: Long) = Timer(
    mainTimerDuration = mainTimerDuration,
    secondaryTimerDuration = secondaryTimerDuration,
    timerExpiredMessage = timerExpiredMessage,
    startTime = startTime
)

/**
 * Any status other than these three yields HIDDEN.
 */
fun TicketEntity.getTaskEstimationState() = when(ticketStatus){
    TicketDisplayStatus.LookingForExpert -> TaskState.WAITING_FOR_LOCK
    TicketDisplayStatus.Solving -> TaskState.WAITING_FOR_SOLVE
    TicketDisplayStatus.SolutionIsReady -> TaskState.SOLVED
    else -> TaskState.HIDDEN
}
