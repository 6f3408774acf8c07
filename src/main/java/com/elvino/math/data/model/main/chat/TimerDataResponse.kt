/*
 * Gson maps either the solve-time or the lock-time JSON key family onto the same four timer
 * fields, so this one class can read both response shapes.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

/**
 * If a JSON object holds both a value key and its alternate, Gson keeps whichever it reads last.
 */
data class TimerDataResponse(
    @SerializedName(alternate = ["time_to_lock_for_user_real"], value = "time_to_solve_for_user_real")
    val mainTimerDurationReal: Int,
    @SerializedName(alternate = ["time_to_lock_for_user_fake"], value = "time_to_solve_for_user_fake")
    val mainTimerDurationFake: Int,
    @SerializedName(alternate = ["time_added_lock_time_expired"], value = "time_added_solve_time_expired")
    val additionalTimerDuration: Int,
    @SerializedName(alternate = ["message_if_lock_time_expired"], value = "message_if_solve_time_expired")
    val timeExpiredMessage: String,
) {
}
