@file:JvmName("ExpertReviewResponseKt")

package com.elvino.math.data.model.main.chat.expert_profile

import java.time.Instant

/**
 * The expertId argument replaces the response's own expertId field.
 */
fun ExpertReviewResponse.asEntity(expertId: Int): ExpertReviewEntity = ExpertReviewEntity(
    id = id,
    expertId = expertId,
    comment = comment ?: "",
    rate = rate,
    // Falls back to the current time when the date cannot be parsed
    createdAt = try {
        // Needs ISO-8601 instant text; any other format throws.
        Instant.parse(createdAt)
    } catch (e: Throwable) {
        Instant.now()
    }.toEpochMilli()
)
