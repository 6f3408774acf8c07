/*
 * Gson serializes the single expert ID under the JSON key expert_id.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.google.gson.annotations.SerializedName

data class ExpertProfileRequest(
    @SerializedName("expert_id")
    val expertId: Int
)
