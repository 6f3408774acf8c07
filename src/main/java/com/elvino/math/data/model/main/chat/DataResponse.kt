/*
 * Generic Gson wrapper that pairs a Status with a payload of type T, read from the data key.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.main.auth.Status
import com.google.gson.annotations.SerializedName

data class DataResponse<T>(
    @SerializedName("status") val status: Status,
    @SerializedName("data") val data: T
)
