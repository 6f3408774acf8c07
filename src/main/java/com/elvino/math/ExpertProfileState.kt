package com.elvino.math

/**
 * The expert-profile screen: the toolbar, the expert's id, photo and name (from the setup until the
 * profile loads), the loaded profile ([expert], null until then) and the latest reviews shown.
 */
data class ExpertProfileState(
    val toolbarState: ToolbarState2,
    val expertId: Int,
    val image: ImageData,
    val name: TextData,
    val reviews: List<Any>,
    val expert: ExpertInfo? = null,
)
