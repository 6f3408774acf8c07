package com.elvino.math

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elvino.math.data.model.common.analylics.AnalyticsEvent

/**
 * All answers of the onboarding survey, sent once when the survey is finished; each answer is a
 * parameter named after its step.
 */
class OnboardingAnswers(answers: Map<String, String>) : AnalyticsEvent("OnboardingAnswers") {
    override val tableName: String = "OnboardingSurvey"
    override val projectId: Int = 765

    init {
        applyParams(answers)
    }

    /** Collects the answers step by step; they are saved in a Bundle across process death. */
    class StateBuilder {
        private val answers = LinkedHashMap<String, String>()

        fun put(key: String, value: String): StateBuilder {
            answers[key] = value
            return this
        }

        fun toBundle(): Bundle = bundleOf(*answers.map { it.key to it.value }.toTypedArray())

        fun build(): OnboardingAnswers = OnboardingAnswers(answers.toMap())
    }
}

/** Sent as each survey step is left: the event is "<step>Passed", with the answer if there is one. */
class AnswerRecordedEvent(name: String, answer: String?) : AnalyticsEvent(name) {
    override val tableName: String = "OnboardingSurvey"
    override val projectId: Int = 765

    init {
        answer?.let { applyParams(mapOf("answer" to it)) }
    }
}
