/*
 * Holds one stored expert review, with its creation time in epoch milliseconds.
 */
package com.elvino.math.data.model.main.chat.expert_profile

data class ExpertReviewEntity(
    val id: Int,
    val expertId: Int,
    val comment: String,
    val rate: Int,
    val createdAt: Long
)
