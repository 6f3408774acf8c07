/*
 * Gson request body for posting a comment, where every field defaults to null.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

/**
 * Passing a file sets fileName to "image" by default; without a file, fileName stays null unless
 * it is given.
 */
data class CommentRequest(
    @SerializedName("comment_answer") val commentAnswer: String? = null,
    @SerializedName("file") val file: String? = null,
    @SerializedName("body") val text: String? = null,
    @SerializedName("reply_id") val replyId: Long? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    @SerializedName("fileName") val fileName: String? = if (file != null) "image" else null
)
