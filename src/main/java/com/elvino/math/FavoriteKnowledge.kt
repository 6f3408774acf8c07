package com.elvino.math

/** A favorite item with the titles of its ancestors (its path). */
data class FavoriteKnowledge(
    val item: KnowledgeModel,
    val path: List<String>,
)
