/*
 * Turns a nullable profile response plus a separately supplied ID into ExpertInfo, returning null
 * as soon as any required field is missing.
 */
package com.elvino.math.data.model.main.chat.expert_profile

import com.elvino.math.ExpertInfo

fun ExpertProfileResponse.asExpertInfo(
    id: Int
): ExpertInfo? {
    val name = name ?: return null
    // Fallback avatar when the expert has no photo
    val photo = photo ?: "https://storage.example/avatars/placeholder.png"
    // Only photo and isOnline get fallbacks; a missing online flag means offline.
    val isOnline = isOnline ?: false
    val rating = rating ?: return null
    val tasksSolved = tasksSolved ?: return null
    // For example, [Algebra, Calculus] becomes "Algebra · Calculus"; an empty list gives an empty
    // string, not null.
    val tags = tags?.joinToString(" · ") ?: return null
    val education = education ?: return null
    val ratesCount = rateCount ?: return null
    val reviewsCount = reviewsCount ?: return null

    return ExpertInfo(
        id = id,
        name = name,
        photo = photo,
        isOnline = isOnline,
        rating = rating,
        tasksSolved = tasksSolved,
        tags = tags,
        education = education,
        ratesCount = ratesCount,
        reviewsCount = reviewsCount,
    )
}
