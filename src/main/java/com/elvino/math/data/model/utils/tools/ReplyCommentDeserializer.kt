/*
 * Builds a flat ReplyComment by first reading the JSON as a full Comment and then copying its
 * body, type, author name, expert flag and file details. Any error, including JSON that is not an
 * object, yields null, and nothing is logged.
 */
package com.elvino.math.data.model.utils.tools

import com.elvino.math.data.model.main.chat.Comment
import com.elvino.math.data.model.main.chat.ReplyComment
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ReplyCommentDeserializer : JsonDeserializer<ReplyComment?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ReplyComment? {
        return try {
            val gson = Gson()
            // A non-object element, JSON null included, makes asJsonObject throw and ends in the
            // catch below.
            val jsonObject = json?.asJsonObject

            jsonObject?.let { jsonObj ->

                val comment = gson.fromJson(jsonObj, Comment::class.java)

                // Missing author or file leave those fields null; isExpert falls back to false
                // when the author or the flag is absent.
                comment?.let {
                    ReplyComment(
                        body = it.body,
                        authorName = it.author?.name,
                        isExpert = it.author?.isExpert ?: false,
                        fileUrl = it.file?.url,
                        fileName = it.file?.fileName,
                        type = it.type
                    )
                }
            }
        } catch (e: Exception) {
            // Errors are swallowed silently here, unlike the deserializers that report through
            // ErrorLogger.
            null
        }
    }
}
