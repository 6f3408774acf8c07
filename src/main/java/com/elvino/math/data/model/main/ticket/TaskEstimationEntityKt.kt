@file:JvmName("TaskEstimationEntityKt")

package com.elvino.math.data.model.main.ticket

import com.elvino.math.TaskState
import com.elvino.math.TicketStatus
import com.elvino.math.Timer

/**
 * startTime comes from the caller, since TimeEntity carries none.
 */
fun TaskEstimationEntity.TimeEntity.asModel(startTime: Long) = Timer(
    mainTimerDuration = mainTimerDuration,
    secondaryTimerDuration = secondaryTimerDuration,
    timerExpiredMessage = timerExpiredMessage,
    startTime = startTime
)

/**
 * Only three statuses map to visible states; every other status, including any added later, yields
 * HIDDEN.
 */
fun TicketEntity.getTaskEstimationState() = when(ticketStatus){
    TicketStatus.WaitingLock -> TaskState.WAITING_FOR_LOCK
    TicketStatus.WaitingSolving -> TaskState.WAITING_FOR_SOLVE
    TicketStatus.Solved -> TaskState.SOLVED
    else -> TaskState.HIDDEN
}
