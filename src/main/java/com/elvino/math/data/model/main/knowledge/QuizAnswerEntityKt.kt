/*
 * Maps a QuizAnswerEntity to a QuizAnswer, renaming isCorrect to rightAnswer.
 */
@file:JvmName("QuizAnswerEntityKt")

package com.elvino.math.data.model.main.knowledge

import com.elvino.math.QuizAnswer

fun QuizAnswerEntity.asModel() = QuizAnswer(
    answer = answer,
    rightAnswer = isCorrect
)
