/*
 * Request body that sends is_multitask as an integer flag, 1 by default.
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

class MultiTaskRequest(
    @SerializedName("is_multitask")
    val isMultitask: Int = 1,
)
