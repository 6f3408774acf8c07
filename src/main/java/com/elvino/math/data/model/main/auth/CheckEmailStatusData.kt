/*
 * Response model for email verification status, false unless email_verified is set.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

class CheckEmailStatusData : AuthData() {
    @SerializedName("email_verified")
    var isEmailVerified = false
}
