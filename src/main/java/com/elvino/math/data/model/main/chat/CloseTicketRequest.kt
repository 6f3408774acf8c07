/*
 * Request body whose only field is the `ticket_id`, serialized by Gson under that key.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class CloseTicketRequest(
    @SerializedName("ticket_id") val ticketId: Int
) {
    override fun toString(): String {
        return "CloseTicketRequest(ticketId=$ticketId)"
    }
}
