/*
 * Response model telling whether an email exists, false unless the response sets it.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

class CheckEmailData : AuthData() {
    @SerializedName("email_exists")
    var isEmailExists = false
}
