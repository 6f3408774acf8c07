/*
 * Gson maps the task estimation JSON; the time_to_lock and time_to_solve objects may be absent,
 * which leaves those fields null.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class TaskEstimationResponse(
    @SerializedName("ticket_id")
    val ticketId: Int,

    @SerializedName("start_time")
    val startTime: Long,

    @SerializedName("time_to_lock")
    val lockTimerData: TimerDataResponse? = null,

    @SerializedName("time_to_solve")
    val solveTimerData: TimerDataResponse? = null
)
