/*
 * Generic Gson response wrapper: a status and an optional payload whose type must extend Data.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class PurchaseResponse<T : Data>(
    @SerializedName("status")
    val status: Status,
    @SerializedName("data")
    val data: T?
)
