/*
 * Gson request body carrying only a uuid string, which is empty by default.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class UuidRequest(
    @SerializedName("uuid")
    var uuid: String = "",
)
