/*
 * Gson envelope for a ticket list response; every field is nullable, so a missing "data",
 * tickets_count, show_more or tickets key leaves null.
 */
package com.elvino.math.data.model.main.ticket

import com.google.gson.annotations.SerializedName

data class TicketDataResponse(
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @SerializedName("tickets_count")
        val ticketsCount: Int? = null,
        @SerializedName("show_more")
        val showMore: Boolean? = null,
        @SerializedName("tickets")
        val tickets: List<TicketResponse>? = null
    )
}
