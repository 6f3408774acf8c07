package com.elvino.math

/**
 * The title is always the knowledge menu string. Equality and hashCode use only the list, so two
 * entries with equal lists are the same entry.
 */
class MainMenuItem(override val list: StableList<MainItem>) : KnowledgeScreen {
    val title: TextData = TextData.TextRes(R.string.menu_knowledge)

    override fun equals(other: Any?): Boolean = this === other || (other is MainMenuItem && list == other.list)

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = "Main(list=$list)"
}
