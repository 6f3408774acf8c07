/*
 * Open base for AuthResponse payloads; message maps to the JSON key messages.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

open class AuthData {
    @SerializedName("messages")
    var message: String = ""
}
