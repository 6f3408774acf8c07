/*
 * Holds the server's reply to closing a ticket: the ticket and expert IDs may be missing, but the
 * rate-prompt flag has no default.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class CloseTicketResponse(
    @SerializedName("ticket_id")
    val ticketId: Int? = null,
    @SerializedName("expert_id")
    val expertId: Int? = null,
    @SerializedName("need_show_rate")
    val needToShowRate: Boolean
)
