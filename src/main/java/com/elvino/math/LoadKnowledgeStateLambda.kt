package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the knowledge children for [query] and stores them, together with [topic],
 * in the view model's state.
 */
class LoadKnowledgeStateLambda(
    @JvmField val viewModel: KnowledgeFragmentVM,
    @JvmField val query: String?,
    @JvmField val topic: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null query is passed through unchanged.
        val children = (viewModel.knowledgeRepository as KnowledgeRepositoryImpl).getKnowledgeChildren(query)
        val stateFlow = viewModel._state
        // Retries until the state was replaced without a concurrent change
        do {
            val current = stateFlow.value
            // stateFlow.compareAndSet compares against current. A concurrent update makes it fail, and the
            // copy is rebuilt from the newer value, so fields not set here keep the latest values.
            val screenState = viewModel.buildScreenState(children)
            val updated = (current as KnowledgeUiState).copy(
                isLoaded = true,
                searchState = topic,
                screenState = screenState
            )
        } while (!stateFlow.compareAndSet(current, updated))
    }
}
