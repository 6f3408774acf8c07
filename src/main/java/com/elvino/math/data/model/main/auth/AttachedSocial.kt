/*
 * Mutable nullable Gson fields; key defaults to an empty string, token and value to null.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class AttachedSocial(
    @SerializedName("key") var key: String? = "",
    @SerializedName("token") var token: String? = null,
    @SerializedName("value") var value: String? = null
)
