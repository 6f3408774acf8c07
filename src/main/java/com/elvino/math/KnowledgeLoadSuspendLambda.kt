/*
 * Loads a parent's knowledge children into the view model state.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import kotlinx.coroutines.flow.update

internal suspend fun KnowledgeFragmentVM.loadKnowledge(
    parentId: String?,
    position: Int,
    transitionParentId: String?
) {
    val resp = repository.getKnowledgeChildren(parentId)
    // A position of -1 marks the state as loaded at once; any other position leaves isLoaded false
    // and is emitted to refreshTrigger after this update.
    _state.update { currentState ->
        currentState.copy(
            isLoaded = position == -1,
            slideDirection = SlideDirection.None,
            searchState = transitionParentId,
            screenState = buildScreenState(resp)
        )
    }

    if (position != -1)
        refreshTrigger.emit(position)
}
