package com.elvino.math.ui.expert.review.app_review.models

/** A row of the expert's reviews list: [label] is "<rating>.0 • <date>", [text] the comment. */
data class ExpertReviewItem(
    val id: Int,
    val rating: Int,
    val label: String,
    val text: String
)
