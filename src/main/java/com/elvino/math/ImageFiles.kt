package com.elvino.math

/** The image gallery screen: the images of one group, listed or with one of them expanded. */
data class ImageFiles(
    override val list: StableList<GalleryItem>,
    override val state: ExpansionState,
    override val title: TextData,
) : ExpandableScreen {
    override fun expand(): ImageFiles = copy(state = ExpansionState.Expanded)

    override fun collapse(): ImageFiles = copy(state = ExpansionState.List)
}
