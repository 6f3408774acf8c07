package com.elvino.math

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

/**
 * One screen of the onboarding survey. [id] names the step: answers are stored under it, the
 * "Passed" events are named after it, and the view model rebuilds a screen from it after process
 * death (BaseViewModel2.screenForName).
 */
interface OnboardingScreen {
    fun id(): String
}

/** The first question: the user's name. */
object NameScreen : OnboardingScreen {
    override fun id(): String = "Name"
}

/** Shown while the personal plan is "prepared", after the experts screen. */
object LoadingScreen : OnboardingScreen {
    override fun id(): String = "LoadingResources"
}

/**
 * The closing screen: the title chosen by role and goal, and the grade score (5 for A down to 1
 * for F, -1 when not known).
 */
data class ImprovingScreen(
    @StringRes val titleRes: Int = R.string.onboarding_improving_knowledge_title,
    val currentGrades: Int = -1,
) : OnboardingScreen {
    override fun id(): String = "ImprovingMath"
}

/** The math areas question: several areas may be picked (answered by GradesSelectedAction). */
data class MathAreasScreen(
    @StringRes val headerRes: Int,
    val areas: ImmutableList<OptionItem>,
) : OnboardingScreen {
    override fun id(): String = "MathAreasBundle"
}

/** How the experts help: a title and four points, each with an accented part. */
data class ExpertsScreen(
    val title: TitleWithAccent,
    val points: ImmutableList<TitleWithAccent>,
) : OnboardingScreen {
    override fun id(): String = "Experts"
}

/** One answer option: its text and, for single-choice questions, an emoji icon. */
data class OptionItem(
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int? = null,
)

/** A text with a part drawn in the accent colour (the accent text is found inside the text). */
data class TitleWithAccent(
    @StringRes val textRes: Int,
    @StringRes val accentRes: Int,
)

/** The direction the next screen slides in from; None until an action moves the survey. */
enum class SlideDirection {
    None,
    SlideForward,
    SlideBackward,
}
