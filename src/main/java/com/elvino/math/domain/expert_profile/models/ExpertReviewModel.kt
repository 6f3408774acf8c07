package com.elvino.math.domain.expert_profile.models

/** One stored review of an expert as the reviews list uses it: star rating, time (epoch ms) and text. */
data class ExpertReviewModel(
    val id: Int,
    val rating: Int,
    val timestamp: Long,
    val text: String
)
