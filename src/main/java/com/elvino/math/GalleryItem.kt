package com.elvino.math

/**
 * Value type for one gallery entry: an item whose file is an image. id, title and imageFile must be
 * non-null; description, parentId and index may be null.
 */
data class GalleryItem(
    override val id: String,
    override val title: String,
    override val description: TextData?,
    override val isFavorite: Boolean,
    override val parentId: String?,
    val imageFile: String,
    override val index: Int?,
) : FileItem
