/*
 * Gson model of a comment event; its id is read from the JSON key messageId.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class CommentEventResponse(
    @SerializedName("messageId")
    val id: Long,
    @SerializedName("status") val status: String,
    @SerializedName("author") val author: String
)
