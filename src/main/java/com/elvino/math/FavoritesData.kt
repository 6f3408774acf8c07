package com.elvino.math

/**
 * The favorites screen: headers (FavoriteHeader) with the favorite files under them
 * (listWithSeparators).
 */
data class FavoritesData(
    override val list: StableList<ListEntry>,
    override val state: ExpansionState,
    override val title: TextData,
) : ExpandableScreen {
    override fun expand(): FavoritesData = copy(state = ExpansionState.Expanded)

    override fun collapse(): FavoritesData = copy(state = ExpansionState.List)

    /** Keeps only the files, in their original order; the headers are dropped. */
    fun filterItems(): StableList<FileItem> = list.filterIsInstance<FileItem>().toStableList()

    override fun toString(): String = "Favorites(listWithSeparators=$list, title=$title, state=$state)"
}
