package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.ScreenState.Quiz

import kotlinx.coroutines.CoroutineScope

class KnowledgeNavigator(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val pending: KnowledgeItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = vm.state
        val screen = (state.value as KnowledgeState).screenState
        val repository = vm.repository
        // List and non-quiz detail screens load children and then store them; other screens launch
        // a task or return without changing state.
        val children = when (screen) {
            is ListScreen -> {
                val id = pending.data.id
                (repository as KnowledgeRepository).loadItemChildren(id)
            }

            is DetailScreen -> {
                // Detail entries whose parentId matches "quiz" load a quiz instead of children.
                val isQuiz = StringUtils.matches(pending.data.parentId, "quiz")
                val item = pending.data
                if (isQuiz) {
                    val title = item.title
                    val id = item.id
                    Launcher.launch(ScopeUtils.scopeOf(vm), null, 0, QuizLoadTask(vm, id, title, null), 3)
                    return
                }
                val id = item.id
                (repository as KnowledgeRepository).loadItemChildren(id)
            }

            is PageScreen -> {
                // A negative result from find is raised to 0, so the first page is selected.
                val index = Positions.atLeast(
                    0,
                    Positions.find((state.value as KnowledgeState).screenState.items(), pending.data)
                )
                Launcher.launch(ScopeUtils.scopeOf(vm), null, 0, PageSelectTask(vm, index, null), 3)
                return
            }

            is Quiz -> return

            else -> return
        }

        // retry until the new state is stored without a concurrent change
        do {
            // State is rebuilt from the value read on this pass, so a concurrent update is not
            // overwritten.
            val current = state.value
            val currentState = current as KnowledgeState
            val parentId = pending.data.parentId
            val pages = KnowledgeFragmentVM.toPageState(vm, children)
        } while (!state.compareAndSet(
                current,
                KnowledgeState.copyWith(currentState, false, null, SlideDirection.SlideForward, parentId, pages, null, 35)
            )
        )
    }
}
