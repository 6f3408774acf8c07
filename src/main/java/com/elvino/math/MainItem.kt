package com.elvino.math

/**
 * One top-level section of the knowledge menu. id and title are required; description may be
 * null. Its parentId is always null, so every MainItem is treated as top-level.
 */
data class MainItem(
    val id: String,
    val title: String,
    val description: TextData?,
    val iconRes: Int,
) {
    val parentId: String? get() = null
}
