/*
 * Carries the subscription payload as a data string with an iv and a sandbox flag, and platform
 * defaults to android.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class SubscriptionRequestDTO(
    @SerializedName("data")
    val data: String,

    @SerializedName("iv")
    val iv: String,

    @SerializedName("isSandbox")
    val isSandbox: Boolean,

    @SerializedName("platform")
    val platform: String = "android"
)
