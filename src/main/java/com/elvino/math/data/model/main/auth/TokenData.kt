package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

class TokenData : AuthData() {
    /**
     * Holds null until set, in addition to the AuthData fields.
     */
    @SerializedName("user_uid")
    var userUid: String? = null
}
