package com.elvino.math

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import com.elvino.math.ui.knowledge.models.ScreenState

/**
 * The knowledge screen's saved state (StateBundleSupplier kind 7): each screen writes its own
 * "type" and key set, and a reader must switch on "type" before reading other keys
 * (KnowledgeFragmentVM.handleArguments).
 */
class KnowledgeStateBundle(private val vm: KnowledgeFragmentVM) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        // Reads the state value once, so the bundle reflects the state at call time.
        val state = vm.state.value
        val gallery = state.galleryState
        return when (val screen = state.screenState) {
            // Question ids keep list order and are stored as a String[]; the list is not parcelled.
            is ScreenState.Quiz -> bundleOf(
                "type" to "Quiz",
                "quiz" to screen,
                "question_ids" to screen.list.map { it.id }.toTypedArray(),
            )
            // expandedItemIndex is null unless the list is expanded and gallery state exists.
            is FavoritesData -> bundleOf(
                "type" to "Favorites",
                "expandedItemIndex" to if (screen.state == ExpansionState.Expanded && gallery != null) gallery.currentItem else null,
            )
            // currentItem comes from the first item's parentId. An empty list stores null.
            is ImageFiles -> bundleOf(
                "type" to "ImageFiles",
                "parentId" to state.searchState,
                "currentItem" to screen.list.firstOrNull()?.parentId,
                "expandedItemIndex" to if (screen.state == ExpansionState.Expanded && gallery != null) gallery.currentItem else null,
            )
            is PdfFiles -> bundleOf(
                "type" to "PdfFiles",
                "parentId" to state.searchState,
                "currentItem" to screen.list.firstOrNull()?.parentId,
                "expandedItemIndex" to if (screen.state == ExpansionState.Expanded && gallery != null) gallery.currentItem else null,
            )
            is MainMenuItem -> bundleOf("type" to "Main")
            is Options -> bundleOf(
                "type" to "Options",
                "parentId" to state.searchState,
                "currentItem" to screen.list.firstOrNull()?.item,
            )
            // Any other screen type throws, so a new screen type needs its own branch here.
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
