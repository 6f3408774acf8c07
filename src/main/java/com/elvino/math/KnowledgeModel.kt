package com.elvino.math

/**
 * One knowledge item as the screen shows it: description is the item's body, groupId its parent's
 * id, pdfFile/imageFile the url of its first PDF or image file, isHighlighted its favorite flag,
 * position its index among its siblings.
 */
data class KnowledgeModel(
    val title: String,
    val description: String?,
    val groupId: String?,
    val id: String,
    val pdfFile: String?,
    val imageFile: String?,
    val isAnswer: Boolean,
    val isHighlighted: Boolean,
    val position: Int,
)
