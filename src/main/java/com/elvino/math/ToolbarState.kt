package com.elvino.math

/**
 * The AI assistants screen: its top bar, the categories ([data]) with their assistants, the selected
 * category ([selectedIndex], null for none) and the actions of the screen.
 */
data class ToolbarState(
    val toolbarState: ToolbarState2,
    val data: StableList<OptionList>,
    val selectedIndex: Int?,
    val onAssistantClick: (StablePair) -> Unit,
    val onIndexSelected: (Int?) -> Unit,
    val onBack: () -> Unit,
)
