/*
 * Holds one attached file: its id, name, URL and owning item's id.
 */
package com.elvino.math.data.model.main.knowledge

data class FilesEntity(
    val id: String,
    val name: String,
    val url: String,
    val parentId: String,
)
