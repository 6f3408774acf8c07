/*
 * Pairs one page of expert reviews with the paging metadata used to decide whether to load more.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.google.gson.annotations.SerializedName

data class ExpertReviewDataResponse(
    @SerializedName("data")
    val reviews: List<ExpertReviewResponse>,
    @SerializedName("meta")
    val meta: ExpertReviewMetaResponse,
) {

    /**
     * For example, to 20 and total 20 ends paging, as does an empty page.
     */
    val endReached: Boolean get() = meta.to >= meta.total || reviews.isEmpty()
}
