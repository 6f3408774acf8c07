package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import kotlin.reflect.KClass

/**
 * The steps of the first-task guide (coach marks), in the order they are shown, then Hidden.
 */
sealed class TaskGuideStep {
    object Intro : TaskGuideStep()
    object SecondStep : TaskGuideStep()
    object ThirdStep : TaskGuideStep()
    object FourthStep : TaskGuideStep()
    object FifthStep : TaskGuideStep()
    object SixthStep : TaskGuideStep()
    object SeventhStep : TaskGuideStep()
    object EighthStep : TaskGuideStep()
    object FinalStep : TaskGuideStep()
    object Hidden : TaskGuideStep()
}

/**
 * The guide position as an index, as it is kept in saved state: 0 is Intro, 8 FinalStep and 9
 * Hidden (the default when nothing was saved). An index outside the list reads as Hidden.
 */
object TaskGuideSteps {
    private val steps: List<TaskGuideStep> = listOf(
        TaskGuideStep.Intro,
        TaskGuideStep.SecondStep,
        TaskGuideStep.ThirdStep,
        TaskGuideStep.FourthStep,
        TaskGuideStep.FifthStep,
        TaskGuideStep.SixthStep,
        TaskGuideStep.SeventhStep,
        TaskGuideStep.EighthStep,
        TaskGuideStep.FinalStep,
        TaskGuideStep.Hidden,
    )

    fun stepAt(index: Int): TaskGuideStep = steps.getOrElse(index) { TaskGuideStep.Hidden }

    fun fromIndex(index: Int): KClass<out TaskGuideStep> = stepAt(index)::class

    fun indexOf(step: KClass<out TaskGuideStep>): Int =
        steps.indexOfFirst { it::class == step }.takeIf { it >= 0 } ?: steps.lastIndex
}

/** Start the guide, or move it on by one step. */
sealed class TaskGuideAction : MainActivityAction {
    object Start : TaskGuideAction()
    object Next : TaskGuideAction()
}

/** Show [step] at once, whatever the saved position. */
data class SetTaskGuideStep(val step: TaskGuideStep) : MainActivityAction

/** Sent for each step the guide moves to; the step is named by its class. */
class TaskGuideStepEvent(step: KClass<out TaskGuideStep>) : AnalyticsEvent("TaskGuideStepEvent") {
    override val tableName: String = "TaskGuide"
    override val projectId: Int = 765

    init {
        applyParams(mapOf("step" to step.simpleName.orEmpty()))
    }
}
