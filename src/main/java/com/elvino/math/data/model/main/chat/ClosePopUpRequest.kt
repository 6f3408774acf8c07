/*
 * Request body answering a close pop-up with the `ticket_id` plus the chosen answer text, keyed
 * for Gson.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class ClosePopUpRequest(
    @SerializedName("ticket_id") val ticketId: Int,
    @SerializedName("answer") val answer: String,
) {
    override fun toString(): String {
        return "ClosePopUpRequest(ticketId=$ticketId, answer=$answer)"
    }
}
