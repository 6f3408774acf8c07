/*
 * Gson body that names a single ticket by its id.
 */
package com.elvino.math.data.model.main.ticket

import com.google.gson.annotations.SerializedName

data class TaskEstimationRequest(
    @SerializedName("ticket_id")
    val ticketId: Int
)
