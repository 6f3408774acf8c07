/*
 * Sends the blur test setting as a string under isBlurNewMessageTest.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class TestConfigDataRequest(
    @SerializedName("isBlurNewMessageTest")
    val isNewBlur: String,
)
