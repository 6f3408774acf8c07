package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

/**
 * A missing messages key leaves this list null, not empty.
 */
data class Message(
    @SerializedName("messages") val messages: List<CommentResponse>? = null
) : IData
