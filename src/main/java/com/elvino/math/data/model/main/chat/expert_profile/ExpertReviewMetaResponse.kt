/*
 * Gson binds the "to" and "total" integers of review metadata.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.google.gson.annotations.SerializedName

data class ExpertReviewMetaResponse(
    @SerializedName("to")
    val to: Int,
    @SerializedName("total")
    val total: Int
)
