/*
 * Request body carrying the `ticket_id` and question `text`, serialized by Gson under these exact
 * JSON keys.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class AskQuestionRequest(
    @SerializedName("ticket_id") val ticketId: Int,
    @SerializedName("text") val text: String,
) {
    override fun toString(): String {
        return "AskQuestionRequest(ticketId=$ticketId, text=$text)"
    }
}
