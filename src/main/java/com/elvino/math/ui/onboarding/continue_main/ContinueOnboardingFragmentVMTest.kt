/*
 * Runs a step-by-step onboarding survey as a view model: each OnboardingAction replaces the
 * current screen in screenStateHolder with the next screen, chosen from the action type and the id
 * of the screen it came from. Before moving on, the answer is stored in savedStateBuilder under
 * that screen id and an AnswerRecordedEvent is logged. Flags that later screens branch on (parent
 * role, grades help, disorganized, current grades, chosen math areas) live in the
 * SavedStateHandle, and the answers builder is restored in init and written back by a saved-state
 * provider. screenForName rebuilds a screen from a stored name, and FinishAction logs everything,
 * marks onboarding as shown and launches ContinueOnboardingTicketsLambda.
 */
package com.elvino.math.ui.onboarding.continue_main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.elvino.math.R
import com.elvino.math.AnalyticsManager
import com.elvino.math.OnboardingSurveyEvent
import com.elvino.math.NameScreen
import com.elvino.math.ExpertsScreen
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.UserPreferences
import com.elvino.math.ImprovingScreen
import com.elvino.math.LoadingScreen
import com.elvino.math.MathAreasScreen
import com.elvino.math.PickAge
import com.elvino.math.SlideDirection
import com.elvino.math.SingleChoice
import com.elvino.math.TicketRepositoryImpl
import com.elvino.math.OnboardingAnswers
import com.elvino.math.OnboardingScreen
import com.elvino.math.OptionItem
import com.elvino.math.YearAction
import com.elvino.math.ContinueAction
import com.elvino.math.BaseViewModel2
import com.elvino.math.FinishAction
import com.elvino.math.ImprovingAction
import com.elvino.math.TextAnswerAction
import com.elvino.math.SingleOptionSelected
import com.elvino.math.OnboardingAction
import com.elvino.math.AnswerRecordedEvent
import com.elvino.math.OnboardingStep
import com.elvino.math.TitleWithAccent
import com.elvino.math.GradesSelectedAction
import com.elvino.math.stateList
import com.elvino.math.stateValue
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.navigation.NavDirections
import com.elvino.math.ContinueOnboardingTicketsLambda
import kotlinx.coroutines.launch

/**
 * View model for the continue-onboarding survey; settingsRepository and settingsSource are
 * internal rather than private, so code outside the class in the same module can reach them.
 */
open class ContinueOnboardingFragmentVMTest(
    private val analyticsManager: AnalyticsManager,
    internal val settingsRepository: UserPreferences,
    internal val settingsSource: TicketRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2<OnboardingAction>(savedStateHandle) {

    /**
     * Math areas from the last GradesSelectedAction, kept in saved state under "MathAreas"; it is
     * read as nullable at finish, and a null value means no areas were logged.
     */
    private var mathAreaChoices by savedStateHandle.stateList<String>("MathAreas")
    /**
     * Collects step-id to answer pairs for the whole survey; it is assigned once in init, so the
     * provider registered there always serializes this same instance.
     */
    private val savedStateBuilder: OnboardingAnswers.StateBuilder

    init {
        // Restore the answers given before the state was saved
        val bundle = savedStateHandle.get<Bundle>("builder_saved_state") ?: bundleOf()
        val builder = OnboardingAnswers.StateBuilder()
        // Each saved entry must have a non-null key and a String value, since both are unwrapped
        // with !!; anything else throws while the view model is created.
        for (key in bundle.keySet()) {
            builder.put(key!!, bundle.getString(key)!!)
        }
        savedStateBuilder = builder
        // Registered under the key read above, so each time state is saved the current answers are
        // written back and the next init can restore them.
        savedStateHandle.setSavedStateProvider("builder_saved_state") { savedStateBuilder.toBundle() }
    }

    /**
     * True when the help-type answer was grades or homework; it selects the expert points and the
     * improving title.
     */
    private var needHelpWithGrades by savedStateHandle.stateValue(false, "onboarding_grades_help")
    /**
     * True when the obstacle answer was discipline or time; it matters only while
     * needHelpWithGrades is true.
     */
    private var isDisorganized by savedStateHandle.stateValue(false, "onboarding_disorganized")
    /**
     * Letter grade as a number from 5 (A) down to 1 (F); -1 means not answered or unmatched, and
     * it is passed to ImprovingScreen.
     */
    private var currentGrades by savedStateHandle.stateValue(-1, "onboarding_current_grades")

    /**
     * Advances the survey by one screen for each action; the value returned from the when becomes
     * the new screen, and returning screen leaves it unchanged.
     */
    override fun handleAction(action: OnboardingAction) {
        // Only a None direction is switched to SlideForward; any other direction is kept as it is.
        slideDirection.update { if (it == SlideDirection.None) SlideDirection.SlideForward else it }
        // Inside update, screen is the screen the action was sent from, so screen.id() is the key
        // for the answer of that step.
        screenStateHolder.value.update { screen ->
            when (action) {
                is TextAnswerAction -> {
                    // The typed name is kept twice: as a survey answer and as the stored user
                    // name.
                    recordAnswer(screen.id(), action.name)
                    settingsRepository.userName = action.name
                    // After the name, the survey moves to the gender question.
                    createGenderScreen()
                }

                is YearAction -> {
                    // The year is stored as its decimal text, e.g. 2010 becomes "2010", and the
                    // role question comes next.
                    recordAnswer(screen.id(), action.year.toString())
                    createRoleScreen()
                }

                is SingleOptionSelected -> {
                    // Single-choice answers are stored as the option text; the id of the answering
                    // screen then picks the next screen.
                    recordAnswer(screen.id(), action.option)
                    when (screen.id()) {
                        // After gender comes the age picker, which answers with a YearAction.
                        OnboardingStep.Gender.name -> PickAge()
                        OnboardingStep.Role.name -> {
                            // Only the parent option counts as parent; any other option id,
                            // including the student one, sets false.
                            val isParent = action.optionResId == R.string.onboarding_role_option_parent
                            // Written before the next screen is built, so the isParent() calls
                            // below already see this choice.
                            settingsRepository.isParentUser = isParent
                            SingleChoice(
                                if (isParent()) R.string.onboarding_help_type_parent_title
                                else R.string.onboarding_help_type_student_title,
                                persistentListOf(
                                    OptionItem(
                                        R.string.onboarding_help_type_option_homework,
                                        R.drawable.ic_books_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_help_type_option_learning,
                                        R.drawable.ic_counter_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_help_type_option_test,
                                        R.drawable.ic_note_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_help_type_option_grades,
                                        R.drawable.ic_positive_chart_emoji
                                    )
                                ),
                                OnboardingStep.HelpType
                            )
                        }

                        // Coming from the help-type screen, the answer sets the grades flag and
                        // the grade-level question follows.
                        OnboardingStep.HelpType.name -> {
                            // Membership in helpTypeOptions: grades or homework gives true,
                            // learning or test gives false.
                            val isNeedGrades = action.optionResId in helpTypeOptions
                            needHelpWithGrades = isNeedGrades
                            SingleChoice(
                                if (isParent()) R.string.onboarding_grade_level_parent_title
                                else R.string.onboarding_grade_level_student_title,
                                persistentListOf(
                                    OptionItem(
                                        R.string.onboarding_grade_level_option_elementary,
                                        R.drawable.ic_backpack_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_grade_level_option_middle,
                                        R.drawable.ic_books_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_grade_level_option_high,
                                        R.drawable.ic_school_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_grade_level_option_college,
                                        R.drawable.ic_student_emoji
                                    )
                                ),
                                OnboardingStep.GradeLevel
                            )
                        }

                        // The grade level is only recorded; the survey then moves to the math
                        // areas screen.
                        OnboardingStep.GradeLevel.name -> {
                            createMathAreasScreen()
                        }

                        "GradesLevel" -> {
                            // Letter grade mapped to a number: option_b gives 4, option_f gives 1,
                            // and any id not listed gives -1.
                            currentGrades =
                                when (action.optionResId) {
                                    R.string.onboarding_grades_level_option_a -> 5
                                    R.string.onboarding_grades_level_option_b -> 4
                                    R.string.onboarding_grades_level_option_c -> 3
                                    R.string.onboarding_grades_level_option_d -> 2
                                    R.string.onboarding_grades_level_option_f -> 1
                                    else -> -1
                                }
                            // Obstacle question; only the fourth option changes its text between
                            // parent and student.
                            SingleChoice(
                                if (isParent()) R.string.onboarding_obstacles_parent_title
                                else R.string.onboarding_obstacles_student_title,
                                persistentListOf(
                                    OptionItem(
                                        R.string.onboarding_obstacles_option_time,
                                        R.drawable.ic_sand_watch_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_obstacles_option_discipline,
                                        R.drawable.ic_meditation_emoji
                                    ),
                                    OptionItem(
                                        R.string.onboarding_obstacles_option_teacher,
                                        R.drawable.ic_monkey_hear_emoji
                                    ),
                                    OptionItem(
                                        if (isParent()) R.string.onboarding_obstacles_option_parent_start
                                        else R.string.onboarding_obstacles_option_student_start,
                                        R.drawable.ic_dont_know_emoji
                                    )
                                ),
                                OnboardingStep.Obstacles
                            )
                        }

                        // Coming from the obstacle screen, the answer sets isDisorganized and the
                        // experts screen follows.
                        OnboardingStep.Obstacles.name -> {
                            // Discipline or time sets true; the teacher option and the fourth
                            // option set false.
                            isDisorganized = action.optionResId in obstacleOptions
                            // All three title branches build the same parent or student title with
                            // the same accent; only the list of points below depends on the flags.
                            ExpertsScreen(
                                if (needHelpWithGrades) {
                                    // Without grades help, isDisorganized is not read at all.
                                    if (isDisorganized) {
                                        TitleWithAccent(
                                            if (isParent()) R.string.onboarding_experts_parent_title
                                            else R.string.onboarding_experts_student_title,
                                            R.string.onboarding_experts_title_accent,
                                        )
                                    } else {
                                        TitleWithAccent(
                                            if (isParent()) R.string.onboarding_experts_parent_title
                                            else R.string.onboarding_experts_student_title,
                                            R.string.onboarding_experts_title_accent,
                                        )
                                    }
                                } else {
                                    TitleWithAccent(
                                        if (isParent()) R.string.onboarding_experts_parent_title
                                        else R.string.onboarding_experts_student_title,
                                        R.string.onboarding_experts_title_accent,
                                    )
                                },
                                if (needHelpWithGrades) {
                                    // Points chosen from the two flags: grades help and
                                    // disorganized give the disorganized points, grades help alone
                                    // gives the unlucky points, and no grades help gives the other
                                    // points.
                                    if (isDisorganized) {
                                        persistentListOf(
                                            TitleWithAccent(
                                                R.string.onboarding_experts_disorganized_point_1,
                                                R.string.onboarding_experts_disorganized_point_1_accent,
                                            ),
                                            TitleWithAccent(
                                                R.string.onboarding_experts_disorganized_point_2,
                                                R.string.onboarding_experts_disorganized_point_2_accent,
                                            ),
                                            TitleWithAccent(
                                                R.string.onboarding_experts_disorganized_point_3,
                                                R.string.onboarding_experts_disorganized_point_3_accent,
                                            ),
                                            TitleWithAccent(
                                                R.string.onboarding_experts_disorganized_point_4,
                                                R.string.onboarding_experts_disorganized_point_4_accent,
                                            )
                                        )
                                    } else {
                                        persistentListOf(
                                            TitleWithAccent(
                                                R.string.onboarding_experts_unlucky_point_1,
                                                R.string.onboarding_experts_unlucky_point_1_accent,
                                            ),
                                            TitleWithAccent(
                                                R.string.onboarding_experts_unlucky_point_2,
                                                R.string.onboarding_experts_unlucky_point_2_accent,
                                            ),
                                            TitleWithAccent(
                                                R.string.onboarding_experts_unlucky_point_3,
                                                R.string.onboarding_experts_unlucky_point_3_accent,
                                            ),
                                            TitleWithAccent(
                                                R.string.onboarding_experts_unlucky_point_4,
                                                R.string.onboarding_experts_unlucky_point_4_accent,
                                            )
                                        )
                                    }
                                } else {
                                    // This list is used whenever needHelpWithGrades is false.
                                    persistentListOf(
                                        TitleWithAccent(
                                            R.string.onboarding_experts_other_point_1,
                                            R.string.onboarding_experts_other_point_1_accent,
                                        ),
                                        TitleWithAccent(
                                            R.string.onboarding_experts_other_point_2,
                                            R.string.onboarding_experts_other_point_2_accent,
                                        ),
                                        TitleWithAccent(
                                            R.string.onboarding_experts_other_point_3,
                                            R.string.onboarding_experts_other_point_3_accent,
                                        ),
                                        TitleWithAccent(
                                            R.string.onboarding_experts_other_point_4,
                                            R.string.onboarding_experts_other_point_4_accent,
                                        )
                                    )
                                },
                            )
                        }

                        else -> screen
                    }
                }

                is GradesSelectedAction -> {
                    // The chosen areas are saved for the per-area analytics events logged at
                    // finish.
                    mathAreaChoices = action.areas.toTypedArray()
                    // Areas are joined with commas into one answer, e.g. Algebra and Calculus
                    // become "Algebra,Calculus".
                    recordAnswer(screen.id(), action.areas.joinToString(separator = ","))
                    // Letter-grade question, built with step CurrentGrades; its five options are
                    // the ids mapped to numbers in the "GradesLevel" branch.
                    SingleChoice(
                        if (isParent()) R.string.onboarding_grades_level_parent_title
                        else R.string.onboarding_grades_level_student_title,
                        persistentListOf(
                            OptionItem(
                                R.string.onboarding_grades_level_option_a,
                                R.drawable.ic_star_emoji
                            ),
                            OptionItem(
                                R.string.onboarding_grades_level_option_b,
                                R.drawable.ic_thumb_up_emoji
                            ),
                            OptionItem(
                                R.string.onboarding_grades_level_option_c,
                                R.drawable.ic_diagram_emoji
                            ),
                            OptionItem(
                                R.string.onboarding_grades_level_option_d,
                                R.drawable.ic_arrow_down_emoji
                            ),
                            OptionItem(
                                R.string.onboarding_grades_level_option_f,
                                R.drawable.ic_red_cross_emoji
                            )
                        ),
                        OnboardingStep.CurrentGrades
                    )
                }

                is ContinueAction -> {
                    // A null answer adds nothing to the builder; only the passed event for this
                    // step is logged.
                    recordAnswer(screen.id(), null)
                    LoadingScreen
                }

                is ImprovingAction -> {
                    // As with ContinueAction, only the passed event is logged for this step.
                    recordAnswer(screen.id(), null)
                    // Title from role and grades flag: parent with grades help uses the grades
                    // parent title, parent without it the knowledge parent title, student with it
                    // the grades title, otherwise the knowledge title.
                    ImprovingScreen(
                        if (isParent() && needHelpWithGrades) R.string.onboarding_improving_grades_parent_title
                        else if (isParent()) R.string.onboarding_improving_knowledge_parent_title
                        else if (needHelpWithGrades)   R.string.onboarding_improving_grades_title
                        else R.string.onboarding_improving_knowledge_title,
                        currentGrades
                    )
                }

                is FinishAction -> {
                    // Final step: the last screen is recorded, all answers are built and logged,
                    // and onboarding is marked as shown.
                    recordAnswer(screen.id(), null)
                    // Uses every answer put into the builder, including those restored from saved
                    // state.
                    val answers = savedStateBuilder.build()
                    analyticsManager.logEvent(answers)
                    // One OnboardingSurveyEvent per chosen area; with no saved areas nothing is
                    // logged here.
                    mathAreaChoices?.forEach { subject ->
                        analyticsManager.logEvent(OnboardingSurveyEvent(subject))
                    }
                    // Set before the lambda is launched, so the flag is stored even if the
                    // coroutine does not complete.
                    settingsRepository.isBoardingShowed = true
                    // viewModelScope cancels this coroutine when the view model is cleared.
                    viewModelScope.launch {
                        ContinueOnboardingTicketsLambda(this@ContinueOnboardingFragmentVMTest)()
                    }
                    // The screen stays as it is; what follows the survey comes from the lambda.
                    screen
                }

                // OnboardingAction cannot be sealed (the Java SingleOptionSelected implements
                // it), so the when needs this branch; every action above is matched first.
                else -> screen
            }
        }
    }

    /**
     * Rebuilds a screen from a stored name; every step from Role through Obstacles restarts at the
     * role question, and an unknown name falls back to the name screen.
     */
    override fun screenForName(screenName: String): OnboardingScreen =
        when (screenName) {
            "Name" -> NameScreen
            "LoadingResources" -> LoadingScreen
            "ImprovingMath" -> ImprovingScreen()
            "Age" -> PickAge()
            // The gender screen is rebuilt directly because it depends on no stored flag.
            OnboardingStep.Gender.name -> createGenderScreen()
            OnboardingStep.Role.name,
            OnboardingStep.HelpType.name,
            OnboardingStep.GradeLevel.name,
            "GradesLevel",
            OnboardingStep.Obstacles.name,
                -> createRoleScreen()

            "MathAreasBundle" -> createMathAreasScreen()
            else -> NameScreen
        }

    /**
     * Stores a non-null answer under the step id and always logs an event named after the step,
     * e.g. "Gender" gives "GenderPassed", carrying the answer or null.
     */
    private fun recordAnswer(stepId: String, answer: String?) {
        answer?.let { savedStateBuilder.put(stepId, answer) }
        analyticsManager.logEvent(AnswerRecordedEvent(stepId + "Passed", answer))
    }

    /**
     * Reads the repository on each call, so titles follow the latest role choice.
     */
    private fun isParent(): Boolean {
        return settingsRepository.isParentUser
    }

    /**
     * Ten math areas without icons; only the header changes between parent and student.
     */
    private fun createMathAreasScreen(): MathAreasScreen {
        return MathAreasScreen(
            headerRes = if (isParent()) R.string.onboarding_areas_test_parent_title
            else R.string.onboarding_areas_test_student_title,
            areas = persistentListOf(
                OptionItem(R.string.onboarding_areas_option_pre_algebra),
                OptionItem(R.string.onboarding_areas_option_algebra),
                OptionItem(R.string.onboarding_areas_option_trigonometry),
                OptionItem(R.string.onboarding_areas_option_calculus),
                OptionItem(R.string.onboarding_areas_option_basic_math),
                OptionItem(R.string.onboarding_areas_option_plane_geometry),
                OptionItem(R.string.onboarding_areas_option_statistics),
                OptionItem(R.string.onboarding_areas_option_solid_geometry),
                OptionItem(R.string.onboarding_areas_option_pre_calculus),
                OptionItem(R.string.onboarding_areas_option_graphing),
            )
        )
    }

    /**
     * The same title and three options for every user.
     */
    private fun createGenderScreen(): SingleChoice {
        return SingleChoice(
            R.string.onboarding_gender_title,
            persistentListOf(
                OptionItem(
                    R.string.onboarding_gender_option_male,
                    R.drawable.ic_boy_emoji
                ),
                OptionItem(
                    R.string.onboarding_gender_option_female,
                    R.drawable.ic_girl_emoji
                ),
                OptionItem(
                    R.string.onboarding_gender_option_non_binary,
                    R.drawable.ic_smile_emoji
                )
            ),
            OnboardingStep.Gender
        )

    }

    /**
     * Two options; the parent option's id is what the role branch compares against.
     */
    private fun createRoleScreen() = SingleChoice(
        R.string.onboarding_role_title,
        persistentListOf(
            OptionItem(
                R.string.onboarding_role_option_parent,
                R.drawable.ic_parent_emoji
            ),
            OptionItem(
                R.string.onboarding_role_option_student,
                R.drawable.ic_student_emoji
            )
        ),
        OnboardingStep.Role
    )

    /** The routes after the survey (ContinueOnboardingTicketsLambda); empty until it is finished. */
    internal val _uiState = MutableStateFlow<List<NavDirections>>(emptyList())

    /**
     * Option ids whose membership sets the grades and disorganized flags in handleAction.
     */
    companion object {
        private val obstacleOptions = listOf(
            R.string.onboarding_obstacles_option_discipline,
            R.string.onboarding_obstacles_option_time
        )
        private val helpTypeOptions = listOf(
            R.string.onboarding_help_type_option_grades,
            R.string.onboarding_help_type_option_homework
        )
    }
}
