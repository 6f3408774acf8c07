/*
 * Plain holder for the quoted message shown with a reply; it declares no SerializedName keys.
 */
package com.elvino.math.data.model.main.chat

data class ReplyComment(
    val body: String? = null,
    val authorName: String? = null,
    val isExpert: Boolean = false,
    val fileUrl: String? = null,
    val type: CommentType = CommentType.Text,
    val fileName: String? = null
) {
    /**
     * Prints every property.
     */
    override fun toString(): String {
        return "ReplyComment(body=$body, authorName=$authorName, isExpert=$isExpert, fileUrl=$fileUrl, type=$type, fileName=$fileName)"
    }
}
