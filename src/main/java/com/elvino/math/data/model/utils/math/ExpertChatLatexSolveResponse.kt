/*
 * Gson model for a solve reply: a status string and a nullable data payload.
 */
package com.elvino.math.data.model.utils.math

import com.google.gson.annotations.SerializedName

data class ExpertChatLatexSolveResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: LatexData?
)
