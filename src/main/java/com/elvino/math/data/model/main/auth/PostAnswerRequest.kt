/*
 * PostAnswerRequest nests a SubmitAnswerRequest, so Gson writes the answer one level down under
 * "data".
 */
package com.elvino.math.data.model.main.auth

import com.google.gson.annotations.SerializedName

/** Body of user/post_answer: {"data": {"answer"}}. */
data class PostAnswerRequest(
    @SerializedName("data")
    val data: SubmitAnswerRequest,
)

data class SubmitAnswerRequest(
    @SerializedName("answer")
    val answer: String,
)
