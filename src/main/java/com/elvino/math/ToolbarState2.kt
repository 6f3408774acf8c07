package com.elvino.math

/** A screen's top bar: its [title], the back action and the trailing (end) action; null hides one. */
data class ToolbarState2(
    val title: TextData? = null,
    val onBack: (() -> Unit)? = null,
    val trailing: (() -> Unit)? = null,
    // The coins button (balance and its action) of screens that show one.
    val coins: com.elvino.math.ui.compose_common.models.CoinsButtonConfig? = null,
)
