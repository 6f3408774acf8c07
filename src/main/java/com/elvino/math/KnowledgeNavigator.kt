/*
 * Handles a pending selection according to the screen currently held in the view model's state
 * flow. Menu and non-quiz option selections load child entries from the repository and then store
 * a new screen state through a compare-and-set loop. Quiz options and gallery selections are
 * handed to coroutines launched in the view model scope instead, and every other screen does
 * nothing.
 */
package com.elvino.math

import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.ScreenState.Quiz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KnowledgeNavigator(
    @JvmField val vm: KnowledgeFragmentVM,
    @JvmField val pending: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = vm._state
        val screen = (state.value as KnowledgeState).screenState
        val repository = vm.knowledgeRepository
        // The cast of pending must match the screen: a MainItem on the main menu and a
        // KnowledgeGroupItem on options, or a ClassCastException is thrown.
        val children = when (screen) {
            is MainMenuItem -> {
                val id = (pending as MainItem).id
                (repository as KnowledgeRepository).getKnowledgeChildren(id)
            }

            is Options -> {
                val item = pending as KnowledgeGroupItem
                // A quiz option loads the quiz asynchronously and returns early, so no state
                // update happens here.
                val isQuiz = item.item == "quiz"
                if (isQuiz) {
                    val title = item.title
                    val id = item.id
                    vm.viewModelScope.launch { LoadQuizCoroutine(vm, id, title).invokeSuspend() }
                    return
                }
                val id = item.id
                (repository as KnowledgeRepository).getKnowledgeChildren(id)
            }

            is ExpandableScreen -> {
                // indexOf gives -1 when pending is not in the list, and maxOf clamps that to the
                // first entry, so -1 becomes 0.
                val index = maxOf(0, screen.list.indexOf(pending))
                vm.viewModelScope.launch(block = SelectGalleryItemTask(vm, index, null))
                return
            }

            is Quiz -> return

            else -> return
        }

        // retry until the new state is stored without a concurrent change
        do {
            val current = state.value
            val currentState = current as KnowledgeState
            val parentId = when (pending) {
                is MainItem -> pending.parentId
                is KnowledgeGroupItem -> pending.item
                else -> null
            }
            // This is rebuilt on every retry from the same children, so a lost race costs only
            // another build.
            val pages = vm.buildScreenState(children)
            // isLoaded, toolbarState and galleryState keep their current values.
            val updated = currentState.copy(
                slideDirection = SlideDirection.SlideForward,
                searchState = parentId,
                screenState = pages,
            )
        } while (!state.compareAndSet(current, updated))
    }
}
