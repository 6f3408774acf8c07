/*
 * Generic response envelope of a Status and nullable data; covariant `out T` lets a subtype's
 * response serve where its supertype's is expected.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.main.auth.Status
import com.google.gson.annotations.SerializedName

data class ChatResponse<out T : IData>(
    @SerializedName("status") val status: Status,
    @SerializedName("data") val data: T?
) {
    override fun toString(): String {
        return "ChatResponse(status=$status, data=$data)"
    }
}
