/*
 * Loads the questions for quizId from the view model's repository and maps them to quiz items. It
 * then moves the screen to a Quiz state that starts at item 0 with no right answers, slides
 * forward and sets the search state to quiz.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.ScreenState

class LoadQuizCoroutine(
    private val viewModel: KnowledgeFragmentVM,
    private val quizId: String,
    private val title: String
) {
    suspend fun invokeSuspend() {
        val apiModels = viewModel.knowledgeRepository.getQuizQuestions(quizId)
        val list = apiModels.map { it.toQuizItem() }
        val mutableState = viewModel._state
        // Retries until compareAndSet succeeds, so a state change made in the meantime is read
        // again rather than overwritten; the current state must be a KnowledgeState or the cast
        // throws.
        do {
            val current = mutableState.value
            val newState = ScreenState.Quiz(title = title.toTextData(), list = list.toStableList(), currentItemIndex = 0, rightAnswersCount = 0)
            val SlideForward = (current as KnowledgeState).copy(
                slideDirection = SlideDirection.SlideForward,
                searchState = "quiz",
                screenState = newState
            )
        } while (!mutableState.compareAndSet(current, SlideForward))
    }
}
