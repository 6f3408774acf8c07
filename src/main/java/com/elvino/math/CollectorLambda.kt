/*
 * Implements one ContinuationHandler whose handle method reads owner, first and second differently
 * for each callableId. Id 0 stores a boolean in a MutableValue, and id 1 updates the knowledge
 * gallery UI state and then signals owner. Id 2 launches pop-up dispatch, id 3 pairs each value
 * with the previous one, id 4 drops values whose key matches the last one, and any other id
 * forwards values undispatched. The fields must match the id, or the casts fail.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.KnowledgeState.GalleryState
import com.elvino.math.ui.pop_up.PopUpConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Collector shared by several flows; [callableId] selects the behaviour applied to each value.
 */
class CollectorLambda(
    val callableId: Int,
    val owner: Any?,
    val first: Any?,
    val second: Any?
) : ContinuationHandler {

    // Forwards every value to the downstream handler inside the given context without dispatching.
    constructor(downstream: ContinuationHandler, context: CoroutineContext) : this(
        5,
        context,
        countThreadElements(context),
        run {
            // Wrapping downstream.handle as a suspend lambda lets the else branch pass it to
            // runUndispatched, and id 5 always lands in that branch.
            val emit: suspend (Any?) -> Any? = { downstream.handle(it) }
            emit
        }
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun handle(arg0: Any?): Any? {
        when (callableId) {
            // A false value is stored directly without calling the predicate. For true, the stored
            // value is the predicate applied to the holder's two values.
            0 -> {
                val value = arg0 as Boolean
                (owner as MutableValue).value = when {
                    value -> {
                        val invoke = (second as AnimatedColor).value as (Any?, Any?) -> Any?
                        val holder = first as ValueHolder
                        invoke(holder.firstValue(), holder.secondValue()) as Boolean
                    }
                    else -> {
                        false
                    }
                }
            }
            1 -> {
                val value = arg0 as Boolean
                val state: KnowledgeFragmentVM = first as KnowledgeFragmentVM
                val item = second as KnowledgeItem
                val uiState = state.uiState
                // If the screen state is not a GalleryListItemsState, the UI state is left
                // unchanged, but owner is still signalled below.
                castOrNull(GalleryListItemsState::class.java, uiState.value.screenState)?.let {
                    val galleryType = when (it) {
                        is ImageFiles -> GalleryType.Slider
                        is OtherItem, is FavoritesData -> GalleryType.Page
                    }
                    // The transition is SlideForward only when the state was already initialized.
                    // On the first update it is None.
                    val slideDirection = when {
                        uiState.value.isInitialized -> SlideDirection.SlideForward
                        else -> SlideDirection.None
                    }
                    val parentId = when (it) {
                        is FavoritesData -> "favorites"
                        else -> item.parentId
                    }
                    when (it.state) {
                        // Gallery mode expands the screen state and records parentId. For example,
                        // with 5 items, index 4 gives isEnd true; an item that is not in the list
                        // gives index -1 and isEnd false.
                        GalleryListState.Gallery -> {
                            val list = it.getList()
                            val imageIndex = list.indexOf(item)
                            uiState.update { lastState ->
                                lastState.copy(
                                    isInitialized = true,
                                    transitionType = slideDirection,
                                    parentId = parentId,
                                    screenState = it.expand(),
                                    galleryState = GalleryState(
                                        selectedIndex = imageIndex,
                                        isEnd = imageIndex >= list.size - 1,
                                        isUserGesture = value,
                                        galleryType = galleryType,
                                    ),
                                )
                            }
                        }
                        // List mode leaves screenState and parentId unchanged. It updates only the
                        // initialization flag, the transition and the selection.
                        GalleryListState.List -> {
                            val list = it.getList()
                            val itemIndex = list.indexOf(item)
                            uiState.update { lastState ->
                                lastState.copy(
                                    isInitialized = true,
                                    transitionType = slideDirection,
                                    galleryState = GalleryState(
                                        selectedIndex = itemIndex,
                                        isEnd = itemIndex == list.size - 1,
                                        isUserGesture = value,
                                        galleryType = galleryType,
                                    )
                                )
                            }
                        }
                    }
                }
                (owner as ContinuationHandler).handle(Unit)
            }
            // Values that are not PopUpEvent are ignored. Launching in owner's scope means handle
            // returns without waiting for the dispatch.
            2 -> if (arg0 is PopUpEvent) {
                val request = first as PopUpFragmentRequest
                val config = second as PopUpConfig
                (owner as CoroutineScope).launch {
                    popUpRequestDispatcher(request, config)
                }
            }
            // The pairing function runs only once a previous value exists. For values a then b, it
            // is called once with (a, b), while both a and b are forwarded to owner.
            3 -> {
                val holder = first as KeyHolder
                val previous = holder.element
                if (previous != null) {
                    (second as (a: Any?, b: Any?) -> Any?)(previous, arg0)
                }
                holder.element = arg0
                (owner as ContinuationHandler).handle(arg0)
            }
            // Each value is mapped to a key through flow.context. The value is forwarded only when
            // no key has been stored yet (UNSET) or transform reports that the previous key and
            // the new key differ. The original arg0 is forwarded, not the key.
            4 -> {
                val flow = owner as TransformedFlow
                val value = flow.context(arg0)
                val holder = first as KeyHolder
                val previous = holder.element
                if (previous === Sentinel.UNSET || !flow.transform(previous, value)) {
                    holder.element = value
                    (second as ContinuationHandler).handle(arg0)
                }
            }
            else -> {
                // Runs the downstream lambda in owner's context, passing first, which holds the
                // thread element count computed in the secondary constructor.
                runUndispatched(owner as CoroutineContext, arg0, first, second as suspend (Any?) -> Any?)
            }
        }
        // Every branch returns Unit, whatever the downstream handlers returned.
        return Unit
    }
}
