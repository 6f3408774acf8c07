/*
 * Gson model of a tracking reply: a status plus an optional message.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class TrackingResponse(
    @SerializedName("status")
    val status: Status,
    @SerializedName("message")
    val message: String?,
)
