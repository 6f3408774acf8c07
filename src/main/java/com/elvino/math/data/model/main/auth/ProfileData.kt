package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/**
 * Payload of user/profile/show: the account's user. Null when the response carries no "user".
 */
class ProfileData : AuthData() {
    @SerializedName("user")
    var user: User? = null
}
