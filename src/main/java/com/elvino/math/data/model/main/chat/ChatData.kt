/*
 * Chat page payload holding its comments plus a `show_more` flag, extending the shared Data base
 * type.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.main.auth.Data
import com.google.gson.annotations.SerializedName

open class ChatData(
    @SerializedName("show_more") val showMore: Boolean = false,
    @SerializedName("comments") val comments: List<CommentResponse>? = null,
) : Data()
