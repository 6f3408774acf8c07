package com.elvino.math

import com.elvino.math.ui.knowledge.models.KnowledgeState.GalleryState

/**
 * Immutable screen state. toolbarState, slideDirection and screenState are required, while
 * searchState (the id of the parent whose children the screen came from) and galleryState may be
 * null.
 */
data class KnowledgeState(
    val isLoaded: Boolean,
    val toolbarState: ToolbarState2,
    val slideDirection: SlideDirection,
    val searchState: String?,
    val screenState: KnowledgeScreen,
    val galleryState: GalleryState?,
)

/** The name the knowledge view model used first. */
typealias KnowledgeUiState = KnowledgeState
