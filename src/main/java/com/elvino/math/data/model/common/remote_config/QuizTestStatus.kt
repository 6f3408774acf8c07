/*
 * Three quiz statuses; only TestQuiz makes isTestQuiz true.
 */
package com.elvino.math.data.model.common.remote_config

enum class QuizTestStatus {
    NotParticipated,
    TestQuiz,
    OldQuiz;

    val isTestQuiz get() = this == TestQuiz
}
