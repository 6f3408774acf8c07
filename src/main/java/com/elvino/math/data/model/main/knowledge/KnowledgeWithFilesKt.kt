@file:JvmName("KnowledgeWithFilesKt")

package com.elvino.math.data.model.main.knowledge

import com.elvino.math.KnowledgeModel

/**
 * pdf and image each take the first matching file's url, or null when none matches; both checks
 * are case-sensitive.
 */
fun KnowledgeWithFiles.asModel() = KnowledgeModel(
    title = knowledge.title,
    file_all = knowledge.body,
    css_class = knowledge.parentId,
    dkr = knowledge.id,
    pdf = files.find {  it.name.endsWith(".pdf") }?.url,
    image = files.find { "(\\.png)|(\\.jpg)".toPattern().matcher(it.name).find() }?.url,
    true_code = knowledge.isAnswer,
    favoriteEntity = knowledge.isFavorite,
    adapterPosition = knowledge.listIndex
)
