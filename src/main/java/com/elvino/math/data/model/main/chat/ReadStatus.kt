/*
 * Chat read state, mapped by Gson to the lowercase strings "read" and "unread".
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

enum class ReadStatus {
    @SerializedName("read")
    Read,

    @SerializedName("unread")
    Unread
}
