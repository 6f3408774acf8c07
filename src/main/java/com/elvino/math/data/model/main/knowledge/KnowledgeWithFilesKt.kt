/*
 * Converts a Room relation result into the KnowledgeModel the app uses, copying the entity fields
 * and choosing attachment URLs from the loaded files.
 */
@file:JvmName("KnowledgeWithFilesKt")

package com.elvino.math.data.model.main.knowledge

import com.elvino.math.KnowledgeModel

/**
 * Each file slot takes the url of the first matching file in list order, or null when none
 * matches. The image test finds ".png" or ".jpg" anywhere in the name, so "a.jpg.bak" counts.
 */
fun KnowledgeWithFiles.asModel() = KnowledgeModel(
    title = knowledge.title,
    description = knowledge.body,
    groupId = knowledge.parentId,
    id = knowledge.id,
    pdfFile = files.find {  it.name.endsWith(".pdf") }?.url,
    imageFile = files.find { "(\\.png)|(\\.jpg)".toPattern().matcher(it.name).find() }?.url,
    isAnswer = knowledge.isAnswer,
    isHighlighted = knowledge.isFavorite,
    position = knowledge.listIndex
)
