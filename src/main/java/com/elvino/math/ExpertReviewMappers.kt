package com.elvino.math

import com.elvino.math.data.model.main.chat.expert_profile.ExpertReviewEntity
import com.elvino.math.domain.expert_profile.models.ExpertReviewModel
import com.elvino.math.ui.expert.review.app_review.models.ExpertReviewItem
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A stored review as the reviews list uses it (the work of ExpertReviewMapper). */
fun ExpertReviewEntity.asModel(): ExpertReviewModel =
    ExpertReviewModel(id = id, rating = rate, timestamp = createdAt, text = comment)

/**
 * The list row of a review (the work of ReviewItemMapper): rating and date joined, e.g.
 * "4.0 • Mar 03, 2024", the date in the default zone and locale.
 */
fun ExpertReviewModel.asItem(): ExpertReviewItem {
    val label = try {
        val date = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDateTime()
        rating.toString() + ".0 • " + DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()).format(date)
    } catch (e: Throwable) {
        rating.toString() + ".0 • " + SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(timestamp)
    }
    return ExpertReviewItem(id, rating, label, text)
}
