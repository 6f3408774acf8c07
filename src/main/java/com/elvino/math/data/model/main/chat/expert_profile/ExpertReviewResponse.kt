/*
 * Gson binds one expert review from snake_case JSON keys; comment may be absent and createdAt
 * stays an unparsed string.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.google.gson.annotations.SerializedName

data class ExpertReviewResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("expert_id") val expertId: Int,
    @SerializedName("rate") val rate: Int,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("created_at") val createdAt: String
)
