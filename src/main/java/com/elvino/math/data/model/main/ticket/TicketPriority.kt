/*
 * Ticket priority levels, which Gson maps to and from JSON by the lowercase names below.
 */
package com.elvino.math.data.model.main.ticket

import com.google.gson.annotations.SerializedName

// Приоритет обработки задания
enum class TicketPriority {
    @SerializedName("normal") NORMAL,
    @SerializedName("high") HIGH,
    @SerializedName("very_high") VERY_HIGH,
}
