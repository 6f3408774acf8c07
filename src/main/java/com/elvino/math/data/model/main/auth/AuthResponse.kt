/*
 * Generic Gson wrapper pairing a Status with nullable data of any AuthData subtype.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class AuthResponse<T : AuthData>(
    @SerializedName("status") val status: Status, @SerializedName(
        "data"
    ) val data: T?
)
