/*
 * Ad providers as named in config JSON; Gson also accepts the alternate spellings, so "fb"
 * deserializes to Facebook.
 */
package com.elvino.math.data.model.main.autosolver.ads

import com.google.gson.annotations.SerializedName

enum class AdProvider {
    @SerializedName(value = "admob", alternate = ["google_ads", "google", "adx"])
    Admob,

    @SerializedName(value = "facebook", alternate = ["fb"])
    Facebook
}
