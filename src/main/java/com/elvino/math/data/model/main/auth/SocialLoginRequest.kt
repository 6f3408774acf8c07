package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of user/social for attaching a social sign-in to the account [userId] (the stored uuid):
 * {"user_id", "data_token": {"service_name", "token", "device_id"}}.
 */
data class SocialLoginRequest(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("data_token")
    val dataToken: Token,
) {
    /** The social service's name, its token and this device's id. */
    data class Token(
        @SerializedName("service_name")
        val serviceName: String,
        @SerializedName("token")
        val token: String,
        @SerializedName("device_id")
        val deviceId: String?,
    )

    /** Body of user/update_profile: {"name"}. */
    data class ProfileName(
        @SerializedName("name")
        val name: String,
    )
}
