/*
 * Request body that sends several comments for one ticket at once.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class CommentBatchRequest(
    @SerializedName("ticket_id")
    val ticketId: Int? = null,
    @SerializedName("data")
    val data: List<CommentRequest> = listOf()
)
