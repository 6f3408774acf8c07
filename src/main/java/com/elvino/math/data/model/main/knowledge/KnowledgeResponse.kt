/*
 * Describes the JSON status reply, read by Gson through the serialized names, whose data holds
 * separate quiz and content lists of item nodes. It also maps nodes and their files to flat
 * entities and drops any node missing a required field. The mappers take the parent id and list
 * index from the caller, because a node does not record them itself.
 */
package com.elvino.math.data.model.main.knowledge

import com.google.gson.annotations.SerializedName

data class KnowledgeResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: KnowledgeDataResponse? = null,
) {
    data class KnowledgeDataResponse(
        @SerializedName("quiz")
        val quiz: List<KnowledgeDataItemResponse>? = null,
        @SerializedName("content")
        val content: List<KnowledgeDataItemResponse>? = null,
    )

    /**
     * Nodes nest through children, so quiz and content each form a tree of any depth.
     */
    data class KnowledgeDataItemResponse(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("body")
        val body: String? = null,
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("files")
        val files: List<File>? = listOf(),
        @SerializedName("children")
        val children: List<KnowledgeDataItemResponse>? = listOf(),
        @SerializedName("answer")
        val isAnswer: Boolean,
    ) {
        data class File(
            @SerializedName("uuid")
            val uuid: String? = null,
            @SerializedName("cnd_path")
            val cndPath: String? = null,
            @SerializedName("name")
            val name: String? = null,
        )
    }
}

/**
 * Each return inside the constructor arguments makes the whole call yield null when uuid or title
 * is absent, while body may stay null. For example, an item with uuid "a" and a null title maps to
 * null and is not kept.
 */
fun KnowledgeResponse.KnowledgeDataItemResponse.asEntity(
    parentId: String? = null,
    index: Int = 0
): KnowledgeEntity? {
    return KnowledgeEntity(
        id = uuid ?: return null,
        title = title ?: return null,
        parentId = parentId,
        body = body,
        isAnswer = isAnswer,
        listIndex = index
    )
}

/**
 * Unlike the node mapping, uuid, name and cndPath are all required here, and any one being null
 * gives null.
 */
fun KnowledgeResponse.KnowledgeDataItemResponse.File.asEntity(parentId: String): FilesEntity? {
    return FilesEntity(
        id = uuid ?: return null,
        name = name ?: return null,
        url = cndPath ?: return null,
        parentId = parentId
    )
}
