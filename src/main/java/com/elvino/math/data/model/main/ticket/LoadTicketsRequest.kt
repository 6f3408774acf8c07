/*
 * Gson request body for loading tickets: limit defaults to 10, while from and ticket_ids default
 * to null.
 */
package com.elvino.math.data.model.main.ticket

import com.google.gson.annotations.SerializedName

class LoadTicketsRequest(
    @SerializedName("limit")
    val limit: Int = 10,
    @SerializedName("from")
    val from: Int? = null,
    @SerializedName("ticket_ids")
    val ticketIds: List<Int>? = null
)
