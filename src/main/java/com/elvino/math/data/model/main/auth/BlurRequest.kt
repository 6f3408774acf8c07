/*
 * Gson request body carrying a blur logic type, which defaults to estimate_blur.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class BlurRequest(
    @SerializedName("blur_logic_type")
    val blur: String = "estimate_blur",
)
