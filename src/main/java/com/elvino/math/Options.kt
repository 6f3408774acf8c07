package com.elvino.math

/** The options screen: the groups under one item, each with its child count as subtitle. */
data class Options(
    val title: TextData,
    override val list: StableList<KnowledgeGroupItem>,
) : KnowledgeScreen
