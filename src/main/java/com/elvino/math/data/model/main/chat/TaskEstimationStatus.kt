/*
 * Gson maps the status strings hide, waiting_for_lock and waiting_for_solve to these constants.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

enum class TaskEstimationStatus {
    @SerializedName("hide")
    HIDE,
    @SerializedName("waiting_for_lock")
    WAITING_FOR_LOCK,
    @SerializedName("waiting_for_solve")
    WAITING_FOR_SOLVE
}
