package com.elvino.math

/**
 * A review the user leaves for the expert who solved a ticket: comment, star rate, and an optional
 * tip in coins (sent as ExpertReviewRequest through ChatApi.storeExpertReview).
 */
data class ExpertReviewModel(
    val comment: String? = null,
    val rate: Int,
    val ticketId: Int? = null,
    val expertId: Int? = null,
    val tip: Int? = null
)
