package com.elvino.math

/**
 * The children of one knowledge item (or of the root level, where parent is null), each with the
 * number of its own children.
 */
data class KnowledgeChildrenResult(
    val parent: KnowledgeModel?,
    val items: List<Pair<KnowledgeModel, Int>>,
)

/** The name the knowledge view model uses. */
typealias KnowledgeLoadResult = KnowledgeChildrenResult
