/*
 * Gson-mapped request body pairing an integer amount with a uuid string.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class AddCoinsRequest(
    @SerializedName("amount") val amount: Int, @SerializedName(
        "uuid"
    ) val uuid: String
)
