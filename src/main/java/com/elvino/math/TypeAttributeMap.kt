/*
 * Fills the inherited storage from a list of attributes, choosing the storage shape by how many
 * entries it already holds. The first attribute goes into a single-entry map. A second attribute
 * with a different index promotes the storage to a multi-entry map holding both, and later
 * attributes are put into that map. Each index comes from the shared INDEXER, keyed by
 * TypeAttributeValue::class.
 */
package com.elvino.math

internal class TypeAttributeMap(list: List<TypeAttribute>) : AttributeArrayOwner() {
    init {
        list.forEach { attribute ->
            attribute as TypeAttributeValue

            val key = TypeAttributeValue::class

            val attIndex =
                INDEXER.indexOf(key)

            when (storage.size()) {
                0 -> {
                    this.storage =
                        SingleEntryArrayMap(
                            attribute,
                            attIndex
                        )
                }

                1 -> {
                    (this.storage as SingleEntryArrayMap)
                        .run {
                            if (index != attIndex) {
                                // A second distinct index switches to the multi-entry storage.
                                this@TypeAttributeMap.storage =
                                    MultiEntryArrayMap<TypeAttribute>()
                                        .also {
                                            it.put(
                                                this.index,
                                                value
                                            )
                                            it.put(
                                                attIndex,
                                                attribute
                                            )
                                        }
                            } else {
                                // With the same index, the new attribute replaces the old one and
                                // storage stays single-entry; for example, two attributes at index
                                // 3 leave only the second.
                                this@TypeAttributeMap.storage =
                                    SingleEntryArrayMap(
                                        attribute,
                                        attIndex
                                    )
                            }
                        }
                }

                else -> {
                    // From two entries on, put adds the attribute or replaces the one at the same
                    // index.
                    this.storage.put(
                        attIndex,
                        attribute
                    )
                }
            }
        }
    }

    companion object {
        val INDEXER = AttributeIndexer()

        /**
         * EMPTY comes from an empty list, so the loop never runs and storage keeps its inherited
         * initial value.
         */
        val EMPTY = TypeAttributeMap(
            emptyList()
        )
    }


}
