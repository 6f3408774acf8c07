package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM

/**
 * Loads the knowledge children for [query] and stores them, together with [topic],
 * in the view model's state.
 */
class LoadKnowledgeStateLambda(
    @JvmField val viewModel: KnowledgeFragmentVM,
    @JvmField val query: String?,
    @JvmField val topic: String?
) : suspend (in1) -> Unit {
    override suspend fun invoke(scope: in1) {
        // A null query is passed through unchanged.
        val children = (viewModel.knowledgeRepository as KnowledgeRepositoryImpl).getKnowledgeChildren(query)
        val stateFlow = viewModel.mutableState
        // Retries until the state was replaced without a concurrent change
        do {
            val current = stateFlow.value
            // stateFlow.e compares against current. A concurrent update makes it fail, and the
            // copy is rebuilt from the newer value, so fields not set here keep the latest values.
            val screenState = KnowledgeFragmentVM.buildScreenState(viewModel, children)
            val updated = (current as KnowledgeUiState).copy(
                isInitialized = true,
                errorType = ErrorType.None,
                topic = topic,
                screenState = screenState
            )
        } while (!stateFlow.e(current, updated))
    }
}
