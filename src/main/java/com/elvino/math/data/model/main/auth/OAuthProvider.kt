/*
 * OAuth providers, which Gson serializes as the lowercase names given in SerializedName.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

enum class OAuthProvider {

    @SerializedName("apple")
    apple,

    @SerializedName("facebook")
    facebook,

    @SerializedName("google")
    google,
}
