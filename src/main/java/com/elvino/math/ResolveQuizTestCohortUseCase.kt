package com.elvino.math

import com.elvino.math.data.model.common.remote_config.QuizTestStatus

/**
 * The splash's quiz-test cohort resolution. The graph builds it as [LocalSettingsLoader]
 * (provider 85: the settings and the Remote Config it reads them against), which is the owner the
 * decompiled `CountryQuizCheck` body works on.
 */
typealias ResolveQuizTestCohortUseCase = LocalSettingsLoader

/**
 * Decides the quiz test status once and stores it in `quizTestStatus`; a status already stored is
 * kept. Only a user in a listed country takes part: then the Remote Config flag `AndroidIsNewQuiz`
 * gives TestQuiz (a missing flag counts as false and gives OldQuiz). A country that cannot be
 * told, as now (the fixed look-up address is not called and provider 85 has no IP source), counts
 * as a failed look-up and gives NotParticipated.
 *
 * Returns true when the stored status is TestQuiz.
 */
suspend operator fun LocalSettingsLoader.invoke(): Boolean {
    val stored: QuizTestStatus? = settings.quizTestStatus
    if (stored != null) return stored.isTestQuiz

    val country: String? = null
    val isListedCountry = country != null && country in QUIZ_TEST_COUNTRY_CODES
    val status = if (!isListedCountry) {
        QuizTestStatus.NotParticipated
    } else {
        val isNewQuiz = remoteConfigRepository.getConfig(Boolean::class.java, "AndroidIsNewQuiz") ?: false
        if (isNewQuiz) QuizTestStatus.TestQuiz else QuizTestStatus.OldQuiz
    }
    // Once any status is stored, later calls return at the check above.
    settings.quizTestStatus = status
    return status.isTestQuiz
}

/** The countries of the quiz test; the list is not in the tree, so none is listed. */
private val QUIZ_TEST_COUNTRY_CODES: Set<String> = emptySet()
