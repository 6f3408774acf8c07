/*
 * Converts a review entity to ExpertReview by position, so the field order must match that
 * constructor.
 */
@file:JvmName("ExpertReviewEntityKt")

package com.elvino.math.data.model.main.chat.expert_profile

import com.elvino.math.ExpertReview

fun ExpertReviewEntity.asModel(): ExpertReview = ExpertReview(
    id,
    expertId,
    comment,
    rate,
    createdAt
)
