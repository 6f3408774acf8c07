/*
 * Gson decodes a JSON body into this class, reading only its "status" field.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.main.auth.Status
import com.google.gson.annotations.SerializedName

data class SimpleResponse(
    @SerializedName("status")
    val status: Status
)
