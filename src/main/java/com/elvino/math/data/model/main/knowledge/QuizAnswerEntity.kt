/*
 * Pairs an answer's text with a flag that marks it correct.
 */
package com.elvino.math.data.model.main.knowledge

data class QuizAnswerEntity(

    val answer: String,

    val isCorrect: Boolean

)
