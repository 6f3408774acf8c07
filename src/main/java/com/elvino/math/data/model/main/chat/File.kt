/*
 * Gson model for a chat attachment with its name, url and image flag.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("name") val fileName: String? = null,
    @SerializedName("url") val url: String? = null,
    @JsonAdapter(BooleanConverter::class) @SerializedName("is_image") val isImage: Boolean = false
) {
    /**
     * Lists the same three properties the data class would print.
     */
    override fun toString(): String {
        return "File(fileName=$fileName, url=$url, isImage=$isImage)"
    }
}
