/*
 * Loads favorites without a slide, flagging position -1. Any other position also launches a
 * category lookup in the view model's scope, which run does not wait for.
 */
package com.elvino.math

import androidx.lifecycle.viewModelScope
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM
import kotlinx.coroutines.launch

class KnowledgeLoader(
    private val viewModel: KnowledgeFragmentVM,
    private val position: Int
) {
    suspend fun run() {
        val direction = SlideDirection.None
        viewModel.loadFavorites(direction, position == -1)
        if (position != -1) {
            viewModel.viewModelScope.launch { with(KnowledgeLookupTask) { viewModel.lookupCategory(position) } }
        }
    }
}
