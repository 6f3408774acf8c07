package com.elvino.math

/**
 * One wait timer of a ticket: the main duration, the time added once it runs out, the message
 * shown then, and the moment the wait started.
 */
data class Timer(
    val mainTimerDuration: Int,
    val secondaryTimerDuration: Int,
    val timerExpiredMessage: String,
    val startTime: Long,
)
