package com.elvino.math

/** What the user did on an onboarding survey screen (SingleOptionSelected is the Java one). */
interface OnboardingAction

/** The name typed on the name screen. */
data class TextAnswerAction(val name: String) : OnboardingAction

/** The birth year picked on the age screen. */
data class YearAction(val year: Int) : OnboardingAction

/** The math areas picked on the areas screen, as their texts. */
data class GradesSelectedAction(val areas: List<String>) : OnboardingAction

/** Continue on the experts screen. */
object ContinueAction : OnboardingAction

/** The loading screen has finished. */
object ImprovingAction : OnboardingAction

/** Finish on the last screen. */
object FinishAction : OnboardingAction
