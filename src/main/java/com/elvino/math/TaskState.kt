package com.elvino.math

/** Which wait the ticket is in, for the chat's status banner and timers (TaskEstimationModel). */
enum class TaskState {
    HIDDEN,
    WAITING_FOR_LOCK,
    WAITING_FOR_SOLVE,
    SOLVED,
}
