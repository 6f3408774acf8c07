package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/** The "status" field of the API's response envelopes (AuthResponse, PurchaseResponse, ChatResponse...). */
enum class Status {
    @SerializedName(value = "success", alternate = ["SUCCESS"])
    SUCCESS,

    @SerializedName(value = "error", alternate = ["ERROR"])
    ERROR,

    @SerializedName(value = "pending", alternate = ["PENDING"])
    PENDING
}
