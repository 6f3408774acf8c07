/*
 * Wire body with a data string and its iv, a sandbox flag, and a platform that defaults to
 * android.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class PurchaseRequestDTO(
    @SerializedName("data")
    val data: String,
    @SerializedName("iv")
    val iv: String,
    @SerializedName("isSandbox")
    val isSandbox: Boolean,
    @SerializedName("platform")
    val platform: String = "android"
)
