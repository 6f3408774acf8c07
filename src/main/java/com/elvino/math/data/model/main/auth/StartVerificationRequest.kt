package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/** Body of user/start_verification: {"email"}. */
data class StartVerificationRequest(
    @SerializedName("email")
    val email: String,
)
