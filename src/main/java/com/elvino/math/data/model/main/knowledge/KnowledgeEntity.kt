/*
 * Stores one knowledge item with an optional parent, answer and favorite flags, and list position.
 */
package com.elvino.math.data.model.main.knowledge

data class KnowledgeEntity(
    val id: String,
    val title: String,
    val parentId: String?,
    val body: String?,
    val isAnswer: Boolean = false,
    val isFavorite: Boolean = false,
    val listIndex: Int = 0,
)
