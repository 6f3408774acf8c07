package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/** Payload of user/profile/show: the signed-in user's profile. */
class ProfileData : AuthData() {
    @SerializedName("user")
    var user: User = User()
}
