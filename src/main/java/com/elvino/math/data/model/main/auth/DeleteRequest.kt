/*
 * Request body whose token property is sent under the JSON key id.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class DeleteRequest(
    @SerializedName("id")
    val token: String,
)
