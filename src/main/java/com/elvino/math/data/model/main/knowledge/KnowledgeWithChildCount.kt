/*
 * Pairs a knowledge item and its files with a count of its children.
 */
package com.elvino.math.data.model.main.knowledge

data class KnowledgeWithChildCount(
    val knowledge: KnowledgeWithFiles,
    val childCount: Int
)
