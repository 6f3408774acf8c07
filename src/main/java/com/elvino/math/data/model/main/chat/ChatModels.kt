/*
 * Converts between chat wire models and Comment: responses become comments, and outgoing comments
 * become request bodies with attachments inlined.
 */
package com.elvino.math.data.model.main.chat

import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.core.net.toFile

/**
 * Yields null unless id, ticketId and createdAt are all set; other nulls take defaults, e.g. a
 * missing commentType becomes CommentType.Text.
 */
fun CommentResponse.asComment(): Comment? {
    val id = id ?: return null
    val ticketId = ticketId ?: return null
    val createdAt = createdAt ?: return null
    return Comment(
        id,
        ticketId,
        body,
        translatedBody,
        lang,
        createdAt,
        isSolution ?: false,
        commentType ?: CommentType.Text,
        readStatus ?: ReadStatus.Unread,
        replyId,
        replyComment,
        ticketPriority ?: TicketPriority.Normal,
        authorId,
        author,
        file,
        (files ?: emptyList()).toCollection(ArrayList()),
        false,
        autoSolutionData,
        SendStatus.None,
        isBlur ?: false
    )
}

fun Comment.asCommentRequest(): CommentRequest {
    val fileName = file?.fileName
    // Inline the attached local file as a base64 data URL.
    val fileUrl = file?.url?.let {
        // toFile accepts only file-scheme URIs, and the whole file is then read into memory.
        val uri = Uri.parse(it)
        val file = uri.toFile()
        // For example, photo.jpg gives image/jpeg, and unrecognised extensions fall back to
        // image/png; Base64.DEFAULT inserts line breaks into the encoded text.
        val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "image/png"
        "data:${extension};base64,${Base64.encodeToString(file.readBytes(), Base64.DEFAULT)}"
    }
    return CommentRequest(
        fileName = fileName,
        file = fileUrl,
        text = body,
        replyId = replyId,
        createdAt = createdAt
    )
}
