package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of user/social for registering a social token with the account [userId]: {"data_token":
 * {"last_used_date", "service_name", "device_id", "token"}, "status", "user_id"}.
 */
data class PermitToCreateSessionRequest(
    @SerializedName("data_token")
    val dataToken: DataToken,
    @SerializedName("status")
    val status: Status,
    @SerializedName("user_id")
    val userId: String,
) {
    data class DataToken(
        @SerializedName("last_used_date")
        val lastUsedDate: String,
        @SerializedName("service_name")
        val serviceName: String,
        @SerializedName("device_id")
        val deviceId: String?,
        @SerializedName("token")
        val token: String,
    )
}
