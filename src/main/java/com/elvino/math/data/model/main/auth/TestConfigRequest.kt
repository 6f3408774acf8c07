/*
 * Wraps the test settings under a top-level data key for sending.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

data class TestConfigRequest(
    @SerializedName("data")
    val data: TestConfigDataRequest
)
