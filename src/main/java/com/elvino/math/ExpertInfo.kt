package com.elvino.math

/** An expert's profile as shown to the user (from ExpertProfileResponse); tags are already joined for display. */
data class ExpertInfo(
    val id: Int,
    val name: String,
    val photo: String,
    val isOnline: Boolean,
    val rating: String,
    val tasksSolved: Int,
    val tags: String,
    val education: String,
    val ratesCount: Int,
    val reviewsCount: Int
)
