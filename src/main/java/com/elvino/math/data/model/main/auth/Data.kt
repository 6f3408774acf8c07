/*
 * Base response model implementing IData, with its message filled from the JSON key messages.
 */
package com.elvino.math.data.model.main.auth

import com.elvino.math.data.model.main.chat.IData
import com.google.gson.annotations.SerializedName

open class Data : IData {

    @SerializedName("messages")
    var message = ""
}
