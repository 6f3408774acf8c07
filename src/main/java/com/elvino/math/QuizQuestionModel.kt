package com.elvino.math

/** A quiz question: its knowledge id, its text and its answer options. */
data class QuizQuestionModel(
    val id: String,
    val question: String,
    val answers: List<QuizAnswer>,
)
