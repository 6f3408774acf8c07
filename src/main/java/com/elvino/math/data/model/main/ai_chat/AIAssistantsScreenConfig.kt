/*
 * Gson-mapped setup for the assistants screen, holding categories that each hold assistants with
 * display text, an image string, tips and an optional system message with its token count.
 */
package com.elvino.math.data.model.main.ai_chat

import com.google.gson.annotations.SerializedName

data class AIAssistantsScreenConfig(
    @SerializedName("categories")
    val categories: List<Category>
) {
    data class Category(
        @field:SerializedName("name")
        val name: String,
        @field:SerializedName("index")
        val index: Int,
        @field:SerializedName("assistants")
        val assistants: List<Assistant>
    ) {
        data class Assistant(
            @field:SerializedName("index")
            val index: Int,
            @field:SerializedName("title")
            val title: String,
            @field:SerializedName("subtitle")
            val subtitle: String,
            @field:SerializedName("image")
            val image: String,
            @field:SerializedName("systemMessage")
            val systemMessage: String?,
            @field:SerializedName("systemMessageTokens")
            val systemMessageTokens: Int?,
            @field:SerializedName("tips")
            val tips: List<String>
        )
    }
}
