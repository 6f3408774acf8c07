package com.elvino.math

/** One review of an expert as shown in the reviews list (from ExpertReviewEntity); createdAt as stored. */
data class ExpertReview(
    val id: Int,
    val expertId: Int,
    val comment: String,
    val rate: Int,
    val createdAt: Long
)
