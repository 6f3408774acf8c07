/*
 * Maps the server's lowercase ticket state strings to enum constants during Gson deserialization.
 */
package com.elvino.math.data.model.main.ticket

import com.google.gson.annotations.SerializedName

enum class TicketStatus {
    @SerializedName("closed")
    CLOSED,
    @SerializedName("locked")
    LOCKED,
    @SerializedName("opened")
    OPENED
}
