/*
 * Gson maps the JSON priority strings normal and high to these constants.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

enum class TicketPriority {
    @SerializedName("normal")
    Normal,

    @SerializedName("high")
    High
}
