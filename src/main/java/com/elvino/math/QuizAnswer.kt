package com.elvino.math

/** One answer option of a quiz question; rightAnswer marks the correct one. */
data class QuizAnswer(
    val answer: String,
    val rightAnswer: Boolean,
)
