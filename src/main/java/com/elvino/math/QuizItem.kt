package com.elvino.math

/** One quiz question: its id, its picture (or text) and its answer options. */
data class QuizItem(
    val id: String,
    val imageUrl: String,
    val options: StableList<QuizAnswer>,
)
