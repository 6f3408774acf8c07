/*
 * Describes a comment's author, with a name, an expert flag and an optional image value, filled
 * from JSON by Gson.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.utils.tools.BooleanConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("name") val name: String = "",
    @SerializedName("is_expert") @JsonAdapter(BooleanConverter::class) val isExpert: Boolean = false,
    @SerializedName("img") val img: String? = null
) {
    override fun toString(): String {
        return "Author(name=$name, isExpert=$isExpert, img=$img)"
    }
}
