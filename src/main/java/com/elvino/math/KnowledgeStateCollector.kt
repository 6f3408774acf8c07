package com.elvino.math

import androidx.activity.OnBackPressedCallback
import com.elvino.math.ui.knowledge.KnowledgeFragment

/**
 * Follows the knowledge screen's state while the screen is resumed: the system Back goes to the
 * screen's own Back (a file back to its list, a list back to its parent) everywhere but on the
 * main menu, where it leaves the knowledge screen as usual.
 */
class KnowledgeStateCollector(
    @JvmField val fragment: KnowledgeFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (KnowledgeState) -> Unit {

    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            fragment.onBackAction()
        }
    }

    init {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, backCallback)
    }

    override suspend fun invoke(state: KnowledgeState) {
        backCallback.isEnabled = state.screenState !is MainMenuItem || state.galleryState != null
    }
}
